/*
 * Assembles a ReaderSearchRepository through ReaderModule.provideSearchRepository from an
 * HtmlCleanerInteractor, a DatabaseRepository and a FileSystemRepository. The factory only stores
 * the three providers. get() resolves them in that order and passes the values to the static
 * provideSearchRepository, which calls the module and null-checks the result. No repository is
 * retained, so each get() builds on fresh lookups.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;
public final class ReaderModule_ProvideSearchRepositoryFactory implements Provider<ReaderSearchRepository> {
  private final ReaderModule module;

  /**
   * Supplies the HtmlCleanerInteractor passed as the htmlCleaner argument; it is the first lookup
   * in get().
   */
  private final Provider<HtmlCleanerInteractor> htmlCleanerProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public ReaderModule_ProvideSearchRepositoryFactory(ReaderModule module,
      Provider<HtmlCleanerInteractor> htmlCleanerProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.htmlCleanerProvider = htmlCleanerProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public ReaderSearchRepository get() {
    // A failure in an earlier lookup stops the later ones; for example, a throwing database
    // provider means the file system provider is not asked.
    return provideSearchRepository(module, htmlCleanerProvider.get(), databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }

  public static ReaderModule_ProvideSearchRepositoryFactory create(ReaderModule module,
      Provider<HtmlCleanerInteractor> htmlCleanerProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ReaderModule_ProvideSearchRepositoryFactory(module, htmlCleanerProvider, databaseRepositoryProvider, fileSystemRepositoryProvider);
  }

  /**
   * Throws NullPointerException if the module hands back null.
   */
  public static ReaderSearchRepository provideSearchRepository(ReaderModule instance,
      HtmlCleanerInteractor htmlCleaner, DatabaseRepository databaseRepository,
      FileSystemRepository fileSystemRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(htmlCleaner, databaseRepository, fileSystemRepository));
  }
}
