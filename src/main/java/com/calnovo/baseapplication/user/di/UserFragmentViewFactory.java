/*
 * Supplies an AuthView by passing the Fragment from its provider to the sign-up module on every
 * get(). The result is null-checked, so a missing view fails at once with NullPointerException,
 * and no instance is held between calls.
 */
package com.calnovo.baseapplication.user.di;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.user.presentation.view.fragment.AuthView;

import javax.inject.Provider;

public final class UserFragmentViewFactory implements Provider<AuthView> {
  private final Provider<Fragment> fragmentProvider;

  public UserFragmentViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static UserFragmentViewFactory create(Provider<Fragment> fragmentProvider) {
    return new UserFragmentViewFactory(fragmentProvider);
  }

  public static AuthView provideView(Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SignUpModule.Companion.provideView(fragment));
  }

  @Override
  public AuthView get() {
    return provideView(fragmentProvider.get());
  }
}
