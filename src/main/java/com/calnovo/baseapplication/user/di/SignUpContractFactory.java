/*
 * Provides the SignInView bound by the sign-up contract method of the sign-in forms module. Each
 * get() resolves the Fragment and passes it on, and a null module result fails with
 * NullPointerException.
 */
package com.calnovo.baseapplication.user.di;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.user.presentation.view.fragment.SignInView;

import javax.inject.Provider;

public final class SignUpContractFactory implements Provider<SignInView> {
  private final Provider<Fragment> fragmentProvider;

  public SignUpContractFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static SignUpContractFactory create(Provider<Fragment> fragmentProvider) {
    return new SignUpContractFactory(fragmentProvider);
  }

  public static SignInView provideSignUpContract(Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SignInFormsModule.Companion.provideSignUpContract(fragment));
  }

  @Override
  public SignInView get() {
    return provideSignUpContract(fragmentProvider.get());
  }
}
