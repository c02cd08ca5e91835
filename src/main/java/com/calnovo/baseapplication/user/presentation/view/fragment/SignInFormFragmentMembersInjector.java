/*
 * Assigns a SignInFormPresenter taken from a Provider to a SignInFormFragment's injectedPresenter
 * field. Both injectMembers and the static helper reduce to one direct field write, so that field
 * must stay accessible from this package.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment;

import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInFormPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignInFormFragmentMembersInjector implements MembersInjector<SignInFormFragment> {
  private final Provider<SignInFormPresenter> injectedPresenterProvider;

  public SignInFormFragmentMembersInjector(Provider<SignInFormPresenter> injectedPresenterProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  public static MembersInjector<SignInFormFragment> create(
      Provider<SignInFormPresenter> injectedPresenterProvider) {
    return new SignInFormFragmentMembersInjector(injectedPresenterProvider);
  }

  @Override
  public void injectMembers(SignInFormFragment instance) {
    // A new get() is made on each injection, so the Provider's binding decides whether fragments
    // share a presenter.
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
  }

  public static void injectInjectedPresenter(SignInFormFragment instance,
      SignInFormPresenter injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }
}
