/*
 * Fills three fields of a PdfReaderActivity: its presenter, its file-system repository and its PDF
 * password repository. Each field has its own provider, held from construction. injectMembers
 * draws one value from each provider and hands it to the matching static inject method, which
 * assigns the field directly. The static methods can also be called on their own to set a single
 * field.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.PdfPasswordRepository;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfReaderActivity_MembersInjector implements MembersInjector<PdfReaderActivity> {
  private final Provider<PdfReaderContract.ViewActions> presenterProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider;

  public PdfReaderActivity_MembersInjector(
      Provider<PdfReaderContract.ViewActions> presenterProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.pdfPasswordRepositoryProvider = pdfPasswordRepositoryProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<PdfReaderActivity> create(
      Provider<PdfReaderContract.ViewActions> presenterProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider) {
    return new PdfReaderActivity_MembersInjector(presenterProvider, fileSystemRepositoryProvider, pdfPasswordRepositoryProvider);
  }

  @Override
  public void injectMembers(PdfReaderActivity instance) {
    // The three providers are queried in field order, presenter first. Each returned value is
    // stored as is, with no null check.
    injectPresenter(instance, presenterProvider.get());
    injectFileSystemRepository(instance, fileSystemRepositoryProvider.get());
    injectPdfPasswordRepository(instance, pdfPasswordRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which needs package-level access to PdfReaderActivity.
   */
  public static void injectPresenter(PdfReaderActivity instance,
      PdfReaderContract.ViewActions presenter) {
    instance.presenter = presenter;
  }

  public static void injectFileSystemRepository(PdfReaderActivity instance,
      FileSystemRepository fileSystemRepository) {
    instance.fileSystemRepository = fileSystemRepository;
  }

  public static void injectPdfPasswordRepository(PdfReaderActivity instance,
      PdfPasswordRepository pdfPasswordRepository) {
    instance.pdfPasswordRepository = pdfPasswordRepository;
  }
}
