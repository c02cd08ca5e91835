/*
 * Produces the ZenithLoginView for the sign-in form contract. Each get() resolves the Fragment and
 * hands it to the sign-in forms module, and the result is returned only after a non-null check, so
 * a module returning null fails with NullPointerException.
 */
package com.calnovo.baseapplication.user.di;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.user.presentation.view.fragment.ZenithLoginView;

import javax.inject.Provider;

public final class SignInFormContractFactory implements Provider<ZenithLoginView> {
  private final Provider<Fragment> fragmentProvider;

  public SignInFormContractFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static SignInFormContractFactory create(Provider<Fragment> fragmentProvider) {
    return new SignInFormContractFactory(fragmentProvider);
  }

  public static ZenithLoginView provideSignInFormContract(Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SignInFormsModule.Companion.provideSignInFormContract(fragment));
  }

  @Override
  public ZenithLoginView get() {
    return provideSignInFormContract(fragmentProvider.get());
  }
}
