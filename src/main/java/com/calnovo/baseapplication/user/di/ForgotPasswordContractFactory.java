/*
 * Provides the LoginView bound by the forgot-password contract method of the sign-in forms module,
 * passing it the Fragment from the provider on each get(). A null from the module throws
 * NullPointerException, and nothing is cached between calls.
 */
package com.calnovo.baseapplication.user.di;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.user.presentation.view.fragment.LoginView;

import javax.inject.Provider;

public final class ForgotPasswordContractFactory implements Provider<LoginView> {
  private final Provider<Fragment> fragmentProvider;

  public ForgotPasswordContractFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static ForgotPasswordContractFactory create(Provider<Fragment> fragmentProvider) {
    return new ForgotPasswordContractFactory(fragmentProvider);
  }

  public static LoginView provideForgotPasswordContract(Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SignInFormsModule.Companion.provideForgotPasswordContract(fragment));
  }

  @Override
  public LoginView get() {
    return provideForgotPasswordContract(fragmentProvider.get());
  }
}
