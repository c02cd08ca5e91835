/*
 * Returns FirebaseNaturalLanguage from ReaderModule.provideFirebaseNaturalLanguage on each get,
 * with no dependencies to resolve.
 */
package com.calnovo.sdk.di;

import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage;

import javax.inject.Provider;

public final class ReaderModule_ProvideFirebaseNaturalLanguageFactory
    implements Provider<FirebaseNaturalLanguage> {
  private final ReaderModule module;

  public ReaderModule_ProvideFirebaseNaturalLanguageFactory(ReaderModule module) {
    this.module = module;
  }

  @Override
  public FirebaseNaturalLanguage get() {
    return provideFirebaseNaturalLanguage(module);
  }

  public static ReaderModule_ProvideFirebaseNaturalLanguageFactory create(ReaderModule module) {
    return new ReaderModule_ProvideFirebaseNaturalLanguageFactory(module);
  }

  /**
   * Unlike the other factories here, the module result is returned directly without
   * checkNotNullFromProvides, so a null from the module reaches the caller as null.
   */
  public static FirebaseNaturalLanguage provideFirebaseNaturalLanguage(ReaderModule instance) {
    return instance.provideFirebaseNaturalLanguage();
  }
}
