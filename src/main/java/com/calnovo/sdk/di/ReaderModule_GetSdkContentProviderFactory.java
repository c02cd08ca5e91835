/*
 * Assembles the SdkContentProvider from three repositories: database, file system and reader
 * search. get() resolves each from its provider and passes all three to the held ReaderModule's
 * getSdkContentProvider. The static getSdkContentProvider() does the same with instances already
 * in hand, and create() is the matching way to build the factory from providers.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModule_GetSdkContentProviderFactory implements Provider {
  private final ReaderModule module;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  /**
   * Although the field is named for search in general, it carries a ReaderSearchRepository and is
   * always passed as the third argument.
   */
  private final Provider<ReaderSearchRepository> searchRepositoryProvider;

  public ReaderModule_GetSdkContentProviderFactory(ReaderModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SdkContentProvider get() {
    // Providers are queried left to right, database, file system, then search. They are asked on
    // every get() call, so a new content provider results per call unless those providers or the
    // module hand back shared instances.
    return getSdkContentProvider(module, databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  public static ReaderModule_GetSdkContentProviderFactory create(ReaderModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider) {
    return new ReaderModule_GetSdkContentProviderFactory(module, databaseRepositoryProvider, fileSystemRepositoryProvider, searchRepositoryProvider);
  }

  public static SdkContentProvider getSdkContentProvider(ReaderModule instance,
      DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository,
      ReaderSearchRepository searchRepository) {
    // A null result from the module throws NullPointerException rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.getSdkContentProvider(databaseRepository, fileSystemRepository, searchRepository));
  }
}
