/*
 * Assigns a SignUpPresenter taken from a Provider to a SignUpFragment's injectedPresenter field.
 * Both injectMembers and the static helper finish in one direct field write, so that field must
 * stay accessible within this package.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment;

import com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignUpFormFragmentMembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<SignUpPresenter> injectedPresenterProvider;

  public SignUpFormFragmentMembersInjector(Provider<SignUpPresenter> injectedPresenterProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<SignUpPresenter> injectedPresenterProvider) {
    return new SignUpFormFragmentMembersInjector(injectedPresenterProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // get() is called again for each injection, so sharing follows the Provider's binding.
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
  }

  public static void injectInjectedPresenter(SignUpFragment instance,
      SignUpPresenter injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }
}
