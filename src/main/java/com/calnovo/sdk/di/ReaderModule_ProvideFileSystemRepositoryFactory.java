/*
 * Supplies a FileSystemRepository built by ReaderModule.provideFileSystemRepository from the
 * Application. Every get resolves the Application provider and calls the module anew, so any
 * sharing of one repository instance comes from the module, not from this class.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.calnovo.sdk.domain.repository.FileSystemRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModule_ProvideFileSystemRepositoryFactory
    implements Provider<FileSystemRepository> {
  private final ReaderModule module;

  private final Provider<Application> applicationProvider;

  public ReaderModule_ProvideFileSystemRepositoryFactory(ReaderModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileSystemRepository get() {
    return provideFileSystemRepository(module, applicationProvider.get());
  }

  public static ReaderModule_ProvideFileSystemRepositoryFactory create(ReaderModule module,
      Provider<Application> applicationProvider) {
    return new ReaderModule_ProvideFileSystemRepositoryFactory(module, applicationProvider);
  }

  public static FileSystemRepository provideFileSystemRepository(ReaderModule instance,
      Application application) {
    // A null repository from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFileSystemRepository(application));
  }
}
