/*
 * Resolves a SignInInteractor by passing the configuration and two interactor providers to the
 * sign-in forms module. Only the ConfigurationRepository is fetched in get(). The
 * ZenithSignInInteractor and GigyaSignInInteractor providers go through untouched, so constructing
 * either one is left to the module. A null result becomes a NullPointerException, and no instance
 * is kept between calls.
 */
package com.calnovo.baseapplication.user.di;

import com.calnovo.baseapplication.user.domain.signin.GigyaSignInInteractor;
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor;
import com.calnovo.baseapplication.user.domain.signin.ZenithSignInInteractor;

import config.ConfigurationRepository;

import javax.inject.Provider;

public final class SignInInteractorFactory implements Provider<SignInInteractor> {
  /**
   * Fetched on each get(), so the module sees whatever configuration the provider yields at that
   * moment.
   */
  private final Provider<ConfigurationRepository> configurationProvider;

  private final Provider<ZenithSignInInteractor> zenithSignInInteractorProvider;

  private final Provider<GigyaSignInInteractor> gigyaSignInInteractorProvider;

  public SignInInteractorFactory(Provider<ConfigurationRepository> configurationProvider,
      Provider<ZenithSignInInteractor> zenithSignInInteractorProvider,
      Provider<GigyaSignInInteractor> gigyaSignInInteractorProvider) {
    this.configurationProvider = configurationProvider;
    this.zenithSignInInteractorProvider = zenithSignInInteractorProvider;
    this.gigyaSignInInteractorProvider = gigyaSignInInteractorProvider;
  }

  public static SignInInteractorFactory create(
      Provider<ConfigurationRepository> configurationProvider,
      Provider<ZenithSignInInteractor> zenithSignInInteractorProvider,
      Provider<GigyaSignInInteractor> gigyaSignInInteractorProvider) {
    return new SignInInteractorFactory(configurationProvider, zenithSignInInteractorProvider,
        gigyaSignInInteractorProvider);
  }

  public static SignInInteractor provideSignInInteractor(ConfigurationRepository configuration,
      Provider<ZenithSignInInteractor> zenithSignInInteractor,
      Provider<GigyaSignInInteractor> gigyaSignInInteractor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SignInFormsModule.Companion.provideSignInInteractor(configuration, zenithSignInInteractor, gigyaSignInInteractor));
  }

  @Override
  public SignInInteractor get() {
    // Forwarding providers rather than instances means this call creates neither interactor.
    return provideSignInInteractor(configurationProvider.get(), zenithSignInInteractorProvider, gigyaSignInInteractorProvider);
  }
}
