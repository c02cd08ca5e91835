/*
 * Chooses the ForgotPasswordInteractor for injection by handing the current configuration plus two
 * unresolved interactor providers to the sign-in forms module. get() resolves only the
 * ConfigurationRepository. The ZenithForgotPasswordInteractor and GigyaForgotPasswordInteractor
 * providers are forwarded as they are, so this factory instantiates neither and leaves to the
 * module which one, if any, gets built. The module's result is null-checked before it is returned.
 */
package com.calnovo.baseapplication.user.di;

import com.calnovo.baseapplication.user.domain.forgotpassword.ForgotPasswordInteractor;
import com.calnovo.baseapplication.user.domain.forgotpassword.GigyaForgotPasswordInteractor;
import com.calnovo.baseapplication.user.domain.forgotpassword.ZenithForgotPasswordInteractor;

import config.ConfigurationRepository;

import javax.inject.Provider;

public final class ForgotPasswordInteractorFactory
    implements Provider<ForgotPasswordInteractor> {
  /**
   * Resolved eagerly on every get(), unlike the two interactor providers.
   */
  private final Provider<ConfigurationRepository> configurationProvider;

  private final Provider<ZenithForgotPasswordInteractor> zenithForgotPasswordInteractorProvider;

  private final Provider<GigyaForgotPasswordInteractor> gigyaForgotPasswordInteractorProvider;

  public ForgotPasswordInteractorFactory(Provider<ConfigurationRepository> configurationProvider,
      Provider<ZenithForgotPasswordInteractor> zenithForgotPasswordInteractorProvider,
      Provider<GigyaForgotPasswordInteractor> gigyaForgotPasswordInteractorProvider) {
    this.configurationProvider = configurationProvider;
    this.zenithForgotPasswordInteractorProvider = zenithForgotPasswordInteractorProvider;
    this.gigyaForgotPasswordInteractorProvider = gigyaForgotPasswordInteractorProvider;
  }

  public static ForgotPasswordInteractorFactory create(
      Provider<ConfigurationRepository> configurationProvider,
      Provider<ZenithForgotPasswordInteractor> zenithForgotPasswordInteractorProvider,
      Provider<GigyaForgotPasswordInteractor> gigyaForgotPasswordInteractorProvider) {
    return new ForgotPasswordInteractorFactory(configurationProvider,
        zenithForgotPasswordInteractorProvider, gigyaForgotPasswordInteractorProvider);
  }

  /**
   * Static entry that takes an already resolved configuration, so callers can supply their own;
   * the interactor arguments must still be providers.
   */
  public static ForgotPasswordInteractor provideForgotPasswordInteractor(
      ConfigurationRepository configuration,
      Provider<ZenithForgotPasswordInteractor> zenithForgotPasswordInteractor,
      Provider<GigyaForgotPasswordInteractor> gigyaForgotPasswordInteractor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SignInFormsModule.Companion.provideForgotPasswordInteractor(configuration, zenithForgotPasswordInteractor, gigyaForgotPasswordInteractor));
  }

  @Override
  public ForgotPasswordInteractor get() {
    // Passing the providers rather than their get() results means no interactor is constructed by
    // this call.
    return provideForgotPasswordInteractor(configurationProvider.get(), zenithForgotPasswordInteractorProvider, gigyaForgotPasswordInteractorProvider);
  }
}
