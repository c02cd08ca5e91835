/*
 * Supplies StoryViewItemCreator objects to the injection graph. Each get resolves the single
 * file-system repository provider and passes the result to the static newInstance, which callers
 * can also use directly when they already have a repository.
 */
package com.calnovo.sdk.presentation.reader.util;

import com.calnovo.sdk.domain.repository.FileSystemRepository;

import javax.inject.Provider;

public final class StoryViewItemCreator_Factory implements Provider<StoryViewItemCreator> {
  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public StoryViewItemCreator_Factory(
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public StoryViewItemCreator get() {
    // Nothing is cached, so every call builds a new creator.
    return newInstance(fileSystemRepositoryProvider.get());
  }

  public static StoryViewItemCreator_Factory create(
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new StoryViewItemCreator_Factory(fileSystemRepositoryProvider);
  }

  public static StoryViewItemCreator newInstance(FileSystemRepository fileSystemRepository) {
    return new StoryViewItemCreator(fileSystemRepository);
  }
}
