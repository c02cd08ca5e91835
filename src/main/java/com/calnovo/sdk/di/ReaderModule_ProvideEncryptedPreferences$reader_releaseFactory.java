/*
 * Builds EncryptedPreferences from the Application through
 * ReaderModule.provideEncryptedPreferences, resolving the Application provider and calling the
 * module on every get. No instance is kept between calls. A null result from the module raises a
 * NullPointerException.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.calnovo.sdk.data.database.EncryptedPreferences;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provider for EncryptedPreferences. The $reader_release suffix stays in this class and method
 * name, which the component calls; the module method itself is public and has no suffix.
 */
public final class ReaderModule_ProvideEncryptedPreferences$reader_releaseFactory
    implements Provider<EncryptedPreferences> {
  private final ReaderModule module;

  private final Provider<Application> applicationProvider;

  public ReaderModule_ProvideEncryptedPreferences$reader_releaseFactory(ReaderModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EncryptedPreferences get() {
    return provideEncryptedPreferences$reader_release(module, applicationProvider.get());
  }

  public static ReaderModule_ProvideEncryptedPreferences$reader_releaseFactory create(
      ReaderModule module, Provider<Application> applicationProvider) {
    return new ReaderModule_ProvideEncryptedPreferences$reader_releaseFactory(module, applicationProvider);
  }

  /**
   * Forwards the Application unchanged to the module's provideEncryptedPreferences and checks only
   * that the returned preferences object is not null.
   */
  public static EncryptedPreferences provideEncryptedPreferences$reader_release(ReaderModule instance,
                                                                                Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptedPreferences(application));
  }
}
