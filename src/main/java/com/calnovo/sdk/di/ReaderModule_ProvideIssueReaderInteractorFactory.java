/*
 * Supplies an IssueDownloaderInteractor by resolving five inputs and passing them to
 * ReaderModule.provideIssueReaderInteractor: the issue, user and PDF-password repositories, a
 * download request factory and the download service interactor. Construction only stores
 * references, and nothing is cached, so every get() repeats all five lookups and the module call.
 * The static provideIssueReaderInteractor is the one place the module is invoked and its result
 * null-checked, shared by get() and by callers with ready values. ReaderModule builds the
 * PdfPasswordRepository it takes from a RetrofitAdapter, a UserRepository and
 * EncryptedPreferences.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.repository.IssueRepository;
import com.calnovo.sdk.domain.repository.PdfPasswordRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory;

import javax.inject.Provider;

import dagger.internal.Preconditions;
public final class ReaderModule_ProvideIssueReaderInteractorFactory implements Provider<IssueDownloaderInteractor> {
  /**
   * Module that builds the interactor; one reference serves every get() call.
   */
  private final ReaderModule module;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DownloadIssueRequestFactory> downloadIssueRequestFactoryProvider;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private final Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider;

  public ReaderModule_ProvideIssueReaderInteractorFactory(ReaderModule module,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DownloadIssueRequestFactory> downloadIssueRequestFactoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider) {
    this.module = module;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.downloadIssueRequestFactoryProvider = downloadIssueRequestFactoryProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.pdfPasswordRepositoryProvider = pdfPasswordRepositoryProvider;
  }

  @Override
  public IssueDownloaderInteractor get() {
    // Lookups run left to right as listed. If the issue repository provider throws, the user
    // repository and later providers are never asked and no interactor is built.
    return provideIssueReaderInteractor(module, issueRepositoryProvider.get(), userRepositoryProvider.get(), downloadIssueRequestFactoryProvider.get(), downloadServiceInteractorProvider.get(), pdfPasswordRepositoryProvider.get());
  }

  /**
   * Static form of the constructor; its arguments follow the same order, issue repository first
   * and PDF password repository last.
   */
  public static ReaderModule_ProvideIssueReaderInteractorFactory create(ReaderModule module,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DownloadIssueRequestFactory> downloadIssueRequestFactoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider) {
    return new ReaderModule_ProvideIssueReaderInteractorFactory(module, issueRepositoryProvider, userRepositoryProvider, downloadIssueRequestFactoryProvider, downloadServiceInteractorProvider, pdfPasswordRepositoryProvider);
  }

  /**
   * Throws NullPointerException through Preconditions.checkNotNullFromProvides when the module
   * returns null, so a caller never receives a null interactor.
   */
  public static IssueDownloaderInteractor provideIssueReaderInteractor(ReaderModule instance,
      IssueRepository issueRepository, UserRepository userRepository,
      DownloadIssueRequestFactory downloadIssueRequestFactory,
      DownloadServiceInteractor downloadServiceInteractor,
      PdfPasswordRepository pdfPasswordRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueReaderInteractor(issueRepository, userRepository, downloadIssueRequestFactory, downloadServiceInteractor, pdfPasswordRepository));
  }
}
