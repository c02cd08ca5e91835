/*
 * Creates an SdkContentProviderImpl wired to database, file-system and search repositories. The
 * three providers are captured when the factory is built through the constructor or create().
 * get() then resolves each one and hands the results to newInstance, producing a separate content
 * provider per call.
 */
package com.calnovo.sdk.data.content;

import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;

import javax.inject.Provider;

public final class SdkContentProviderImpl_Factory implements Provider {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;
  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;
  private final Provider<ReaderSearchRepository> searchRepositoryProvider;

  public SdkContentProviderImpl_Factory(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static SdkContentProviderImpl_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider) {
    return new SdkContentProviderImpl_Factory(databaseRepositoryProvider, fileSystemRepositoryProvider, searchRepositoryProvider);
  }

  /**
   * Builds the content provider directly from concrete repositories. The argument order matches
   * the SdkContentProviderImpl constructor: database first, then file system, then search.
   */
  public static SdkContentProviderImpl newInstance(DatabaseRepository databaseRepository,
      FileSystemRepository fileSystemRepository, ReaderSearchRepository searchRepository) {
    return new SdkContentProviderImpl(databaseRepository, fileSystemRepository, searchRepository);
  }

  @Override
  public SdkContentProviderImpl get() {
    // Each get() calls all three providers again, so any repository object shared between calls
    // can come only from the providers themselves.
    return newInstance(databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get(), searchRepositoryProvider.get());
  }
}
