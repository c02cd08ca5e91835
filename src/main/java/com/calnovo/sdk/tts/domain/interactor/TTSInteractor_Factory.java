/*
 * Builds a TTSInteractor from a TTSInteractorResourceManager and a LanguageIdentifierManager, each
 * drawn from its own provider only when get() runs. create() wraps the two providers, get()
 * resolves them and passes them to newInstance, which calls the constructor; nothing is cached, so
 * repeated get() calls build separate interactors.
 */
package com.calnovo.sdk.tts.domain.interactor;

import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager;

import javax.inject.Provider;

public final class TTSInteractor_Factory implements Provider {
  private final Provider<TTSInteractorResourceManager> resourceManagerProvider;

  private final Provider<LanguageIdentifierManager> languageIdentifierManagerProvider;

  public TTSInteractor_Factory(Provider<TTSInteractorResourceManager> resourceManagerProvider,
      Provider<LanguageIdentifierManager> languageIdentifierManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.languageIdentifierManagerProvider = languageIdentifierManagerProvider;
  }

  @Override
  public TTSInteractor get() {
    // The resource manager is resolved before the language identifier manager, matching the
    // constructor's parameter order, since values are passed by position.
    return newInstance(resourceManagerProvider.get(), languageIdentifierManagerProvider.get());
  }

  public static TTSInteractor_Factory create(
      Provider<TTSInteractorResourceManager> resourceManagerProvider,
      Provider<LanguageIdentifierManager> languageIdentifierManagerProvider) {
    return new TTSInteractor_Factory(resourceManagerProvider, languageIdentifierManagerProvider);
  }

  public static TTSInteractor newInstance(TTSInteractorResourceManager resourceManager,
      LanguageIdentifierManager languageIdentifierManager) {
    return new TTSInteractor(resourceManager, languageIdentifierManager);
  }
}
