/*
 * Assembles a CalnovoProReader by passing seven resolved dependencies, from the issue downloader
 * interactor through the search repository and navigator, to ReaderModule.provideCalnovoReader.
 * The constructor and create() only keep references to the module and the providers. get()
 * resolves them in declaration order and routes the values through the static
 * provideCalnovoReader, which makes the module call and rejects a null result.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.interactor.ArticleInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;

import analytics4.AnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies CalnovoProReader; it takes the CalnovoProContent provider, so building a reader also
 * triggers the content graph and everything it needs.
 */
public final class ReaderModule_ProvideCalnovoReaderFactory implements Provider<CalnovoProReader> {
	private final ReaderModule module;
	private final Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider;
	private final Provider<ArticleInteractor> articleInteractorProvider;
	/**
	 * Yields the SdkContentProvider instance; the parameter with the same name in
	 * provideCalnovoReader is that resolved value.
	 */
	private final Provider<SdkContentProvider> sdkContentProvider;
	/**
	 * Provides CalnovoProContent; the field name says content manager.
	 */
	private final Provider<CalnovoProContent> contentManagerProvider;
	/**
	 * Supplies an AnalyticsTracker, which is passed to the module as analyticsTracker.
	 */
	private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;
	private final Provider<ReaderSearchRepository> searchRepositoryProvider;
	/**
	 * SdkNavigator provider; get() resolves it last.
	 */
	private final Provider<SdkNavigator> sdkNavigatorProvider;

	/**
	 * Only stores references; none of the seven providers is called until get().
	 */
	public ReaderModule_ProvideCalnovoReaderFactory(ReaderModule module,
			Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider,
			Provider<ArticleInteractor> articleInteractorProvider,
			Provider<SdkContentProvider> sdkContentProvider,
			Provider<CalnovoProContent> contentManagerProvider,
			Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
			Provider<ReaderSearchRepository> searchRepositoryProvider,
			Provider<SdkNavigator> sdkNavigatorProvider) {
		this.module = module;
		this.issueDownloaderInteractorProvider = issueDownloaderInteractorProvider;
		this.articleInteractorProvider = articleInteractorProvider;
		this.sdkContentProvider = sdkContentProvider;
		this.contentManagerProvider = contentManagerProvider;
		this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
		this.searchRepositoryProvider = searchRepositoryProvider;
		this.sdkNavigatorProvider = sdkNavigatorProvider;
	}

	public static ReaderModule_ProvideCalnovoReaderFactory create(ReaderModule module,
			Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider,
			Provider<ArticleInteractor> articleInteractorProvider,
			Provider<SdkContentProvider> sdkContentProvider,
			Provider<CalnovoProContent> contentManagerProvider,
			Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
			Provider<ReaderSearchRepository> searchRepositoryProvider,
			Provider<SdkNavigator> sdkNavigatorProvider) {
		return new ReaderModule_ProvideCalnovoReaderFactory(module,
				issueDownloaderInteractorProvider, articleInteractorProvider, sdkContentProvider,
				contentManagerProvider, calnovoAnalyticsRepositoryProvider, searchRepositoryProvider,
				sdkNavigatorProvider);
	}

	/**
	 * Accepts resolved instances instead of providers, so a caller that already holds them can
	 * skip the factory.
	 */
	public static CalnovoProReader provideCalnovoReader(ReaderModule instance,
			IssueDownloaderInteractor issueDownloaderInteractor,
			ArticleInteractor articleInteractor,
			SdkContentProvider sdkContentProvider,
			CalnovoProContent contentManager,
			AnalyticsTracker analyticsTracker,
			ReaderSearchRepository searchRepository,
			SdkNavigator sdkNavigator) {
		// A null from the module method raises a NullPointerException here, so the returned
		// CalnovoProReader is never null.
		return Preconditions.checkNotNullFromProvides(instance.provideCalnovoReader(issueDownloaderInteractor,
				articleInteractor, sdkContentProvider, contentManager, analyticsTracker,
				searchRepository, sdkNavigator));
	}

	@Override
	public CalnovoProReader get() {
		// Arguments are evaluated left to right, so contentManagerProvider is resolved after the
		// SDK content provider and before the tracker. If it throws, the tracker, search
		// repository and navigator providers are never called. No reader is cached here, so each
		// call repeats all seven lookups and the module call.
		return provideCalnovoReader(module, issueDownloaderInteractorProvider.get(),
				articleInteractorProvider.get(), sdkContentProvider.get(),
				contentManagerProvider.get(), calnovoAnalyticsRepositoryProvider.get(),
				searchRepositoryProvider.get(), sdkNavigatorProvider.get());
	}
}
