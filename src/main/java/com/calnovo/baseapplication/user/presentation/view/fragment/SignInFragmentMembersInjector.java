/*
 * Assigns an AuthFragmentPresenter from a Provider to a SignInFragment's injectedPresenter field.
 * Both injectMembers and the static helper end in a direct field write, so that field must stay
 * visible in this package.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignInFragmentMembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<AuthFragmentPresenter> injectedPresenterProvider;

  public SignInFragmentMembersInjector(Provider<AuthFragmentPresenter> injectedPresenterProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<AuthFragmentPresenter> injectedPresenterProvider) {
    return new SignInFragmentMembersInjector(injectedPresenterProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // get() runs on every injection, so the Provider's binding decides presenter sharing.
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
  }

  public static void injectInjectedPresenter(SignInFragment instance,
      AuthFragmentPresenter injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }
}
