/*
 * Assigns an AuthPresenter from a Provider to a PartialSignUpFragment's injectedPresenter field.
 * Both injectMembers and the static helper end in one direct field write, so that field must stay
 * visible within this package.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PartialUserSignUpFragmentMembersInjector implements MembersInjector<PartialSignUpFragment> {
  private final Provider<AuthPresenter> injectedPresenterProvider;

  public PartialUserSignUpFragmentMembersInjector(
      Provider<AuthPresenter> injectedPresenterProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  public static MembersInjector<PartialSignUpFragment> create(
      Provider<AuthPresenter> injectedPresenterProvider) {
    return new PartialUserSignUpFragmentMembersInjector(injectedPresenterProvider);
  }

  @Override
  public void injectMembers(PartialSignUpFragment instance) {
    // get() is called on every injection, so presenter sharing depends on the Provider's binding.
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
  }

  public static void injectInjectedPresenter(PartialSignUpFragment instance,
      AuthPresenter injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }
}
