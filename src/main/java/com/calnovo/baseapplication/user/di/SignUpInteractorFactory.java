/*
 * Resolves a SignUpInteractor by giving the sign-in forms module the current configuration
 * together with unresolved ZenithSignUpInteractor and GigyaSignUpInteractor providers. Only the
 * configuration is fetched in get(), so any interactor construction happens inside the module. The
 * module's result is null-checked, and a new lookup runs on every call.
 */
package com.calnovo.baseapplication.user.di;

import com.calnovo.baseapplication.user.domain.signup.GigyaSignUpInteractor;
import com.calnovo.baseapplication.user.domain.signup.SignUpInteractor;
import com.calnovo.baseapplication.user.domain.signup.ZenithSignUpInteractor;

import config.ConfigurationRepository;

import javax.inject.Provider;

public final class SignUpInteractorFactory implements Provider<SignUpInteractor> {
  /**
   * Resolved on each get() call, so a changed configuration reaches the module the next time an
   * interactor is requested.
   */
  private final Provider<ConfigurationRepository> configurationProvider;

  private final Provider<ZenithSignUpInteractor> zenithSignUpInteractorProvider;

  private final Provider<GigyaSignUpInteractor> gigyaSignUpInteractorProvider;

  public SignUpInteractorFactory(Provider<ConfigurationRepository> configurationProvider,
      Provider<ZenithSignUpInteractor> zenithSignUpInteractorProvider,
      Provider<GigyaSignUpInteractor> gigyaSignUpInteractorProvider) {
    this.configurationProvider = configurationProvider;
    this.zenithSignUpInteractorProvider = zenithSignUpInteractorProvider;
    this.gigyaSignUpInteractorProvider = gigyaSignUpInteractorProvider;
  }

  public static SignUpInteractorFactory create(
      Provider<ConfigurationRepository> configurationProvider,
      Provider<ZenithSignUpInteractor> zenithSignUpInteractorProvider,
      Provider<GigyaSignUpInteractor> gigyaSignUpInteractorProvider) {
    return new SignUpInteractorFactory(configurationProvider, zenithSignUpInteractorProvider,
        gigyaSignUpInteractorProvider);
  }

  /**
   * Static entry for callers that already hold a configuration; the two interactor arguments stay
   * providers, so choosing between them is left to the module.
   */
  public static SignUpInteractor provideSignUpInteractor(ConfigurationRepository configuration,
      Provider<ZenithSignUpInteractor> zenithSignUpInteractor,
      Provider<GigyaSignUpInteractor> gigyaSignUpInteractor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SignInFormsModule.Companion.provideSignUpInteractor(configuration, zenithSignUpInteractor, gigyaSignUpInteractor));
  }

  @Override
  public SignUpInteractor get() {
    return provideSignUpInteractor(configurationProvider.get(), zenithSignUpInteractorProvider, gigyaSignUpInteractorProvider);
  }
}
