/*
 * Builds a LanguageIdentifierManager from the Application and a FirebaseNaturalLanguage instance
 * by calling ReaderModule.provideLanguageIdentifierManager. Both providers are stored at
 * construction and asked only in get(), the Application first. No result is cached, so each get()
 * repeats both lookups and the module call.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage;
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;
public final class ReaderModule_ProvideLanguageIdentifierManagerFactory implements Provider<LanguageIdentifierManager> {
  private final ReaderModule module;

  private final Provider<Application> appProvider;

  /**
   * Resolved after appProvider in get(); if the Application lookup throws, this provider is not
   * called.
   */
  private final Provider<FirebaseNaturalLanguage> firebaseNaturalLanguageProvider;

  public ReaderModule_ProvideLanguageIdentifierManagerFactory(ReaderModule module,
      Provider<Application> appProvider,
      Provider<FirebaseNaturalLanguage> firebaseNaturalLanguageProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.firebaseNaturalLanguageProvider = firebaseNaturalLanguageProvider;
  }

  @Override
  public LanguageIdentifierManager get() {
    return provideLanguageIdentifierManager(module, appProvider.get(), firebaseNaturalLanguageProvider.get());
  }

  public static ReaderModule_ProvideLanguageIdentifierManagerFactory create(ReaderModule module,
      Provider<Application> appProvider,
      Provider<FirebaseNaturalLanguage> firebaseNaturalLanguageProvider) {
    return new ReaderModule_ProvideLanguageIdentifierManagerFactory(module, appProvider, firebaseNaturalLanguageProvider);
  }

  /**
   * Direct entry that skips the providers; Preconditions.checkNotNullFromProvides turns a null
   * from the module into a NullPointerException.
   */
  public static LanguageIdentifierManager provideLanguageIdentifierManager(ReaderModule instance,
      Application app, FirebaseNaturalLanguage firebaseNaturalLanguage) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageIdentifierManager(app, firebaseNaturalLanguage));
  }
}
