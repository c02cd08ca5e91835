/*
 * Builds a CalnovoProContent by handing eight dependencies, pulled from injected providers, to
 * ReaderModule.provideCalnovoContent. The constructor or create() stores the module and the
 * providers. get() then resolves each provider in declaration order, passes the results to the
 * static provideCalnovoContent, and returns the module's result after a null check. The static
 * method can also be called directly with already-resolved dependencies, which skips the
 * providers.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import coroutine.CalnovoCoroutineDispatchers;

/**
 * Supplies the CalnovoProContent built by ReaderModule, fetching all eight dependencies from their
 * providers on each get() call.
 */
public final class ReaderModule_ProvideCalnovoContentFactory implements Provider<CalnovoProContent> {
	/**
	 * Module whose provideCalnovoContent does the actual construction; every get() call reuses
	 * this instance.
	 */
	private final ReaderModule module;
	private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;
	private final Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider;
	private final Provider<CalnovoProPreferences> preferencesProvider;
	private final Provider<BookmarkInteractor> bookmarkInteractorProvider;
	/**
	 * Yields the SdkContentProvider instance itself. In the static method, the parameter with the
	 * same name holds that resolved value, not this provider.
	 */
	private final Provider<SdkContentProvider> sdkContentProvider;
	private final Provider<DatabaseRepository> databaseRepositoryProvider;
	private final Provider<FileSystemRepository> fileSystemRepositoryProvider;
 private final Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider;

	/**
	 * Only stores references and calls no provider, so dependencies are created only when get()
	 * runs.
	 */
	public ReaderModule_ProvideCalnovoContentFactory(ReaderModule module,
			Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
			Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider,
			Provider<CalnovoProPreferences> preferencesProvider,
			Provider<BookmarkInteractor> bookmarkInteractorProvider,
			Provider<SdkContentProvider> sdkContentProvider,
			Provider<DatabaseRepository> databaseRepositoryProvider,
			Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider) {
		this.module = module;
		this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
		this.issueDownloaderInteractorProvider = issueDownloaderInteractorProvider;
		this.preferencesProvider = preferencesProvider;
		this.bookmarkInteractorProvider = bookmarkInteractorProvider;
		this.sdkContentProvider = sdkContentProvider;
		this.databaseRepositoryProvider = databaseRepositoryProvider;
		this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
	  this.coroutineDispatchersProvider = coroutineDispatchersProvider;
	}

	/**
	 * Static equivalent of the constructor, taking the same nine arguments in the same order.
	 */
	public static ReaderModule_ProvideCalnovoContentFactory create(ReaderModule module,
			Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
			Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider,
			Provider<CalnovoProPreferences> preferencesProvider,
			Provider<BookmarkInteractor> bookmarkInteractorProvider,
			Provider<SdkContentProvider> sdkContentProvider,
			Provider<DatabaseRepository> databaseRepositoryProvider,
			Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider) {
		return new ReaderModule_ProvideCalnovoContentFactory(module, downloadServiceInteractorProvider,
				issueDownloaderInteractorProvider, preferencesProvider, bookmarkInteractorProvider,
				sdkContentProvider, databaseRepositoryProvider, fileSystemRepositoryProvider, coroutineDispatchersProvider);
	}

	/**
	 * Takes resolved instances rather than providers, so a caller that already holds them does not
	 * need to build this factory.
	 */
	public static CalnovoProContent provideCalnovoContent(ReaderModule instance,
			DownloadServiceInteractor downloadServiceInteractor,
			IssueDownloaderInteractor issueDownloaderInteractor,
			CalnovoProPreferences preferences,
			BookmarkInteractor bookmarkInteractor,
			SdkContentProvider sdkContentProvider,
			DatabaseRepository databaseRepository,
			FileSystemRepository fileSystemRepository,
      CalnovoCoroutineDispatchers coroutineDispatchers) {
		// checkNotNullFromProvides throws a NullPointerException when the module method returns
		// null, so the returned CalnovoProContent is never null.
		return Preconditions.checkNotNullFromProvides(instance.provideCalnovoContent(downloadServiceInteractor,
				issueDownloaderInteractor, preferences, bookmarkInteractor, sdkContentProvider,
				databaseRepository, fileSystemRepository, coroutineDispatchers));
	}

	@Override
	public CalnovoProContent get() {
		// Java evaluates these arguments left to right, so the download service interactor is
		// requested first and the coroutine dispatchers last. If any provider throws, the later
		// ones are not called and the module is not invoked. This class keeps no result, so each
		// get() resolves all eight providers and calls the module method again.
		return provideCalnovoContent(module, downloadServiceInteractorProvider.get(),
				issueDownloaderInteractorProvider.get(), preferencesProvider.get(),
				bookmarkInteractorProvider.get(), sdkContentProvider.get(),
				databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get(),
        coroutineDispatchersProvider.get());
	}
}
