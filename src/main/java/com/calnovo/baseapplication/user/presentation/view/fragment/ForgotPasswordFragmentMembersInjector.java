/*
 * Assigns a ForgotPasswordPresenter taken from a Provider to a ForgotPasswordFragment's
 * forgotPasswordPresenterImpl field. Both the instance path (create, then injectMembers) and the
 * static helper end in one plain field write, so that field must stay reachable from this package.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ForgotPasswordFragmentMembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<ForgotPasswordPresenter> forgotPasswordPresenterImplProvider;

  public ForgotPasswordFragmentMembersInjector(
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterImplProvider) {
    this.forgotPasswordPresenterImplProvider = forgotPasswordPresenterImplProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterImplProvider) {
    return new ForgotPasswordFragmentMembersInjector(forgotPasswordPresenterImplProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // get() is called on every injection, so whether fragments share a presenter depends on how
    // the Provider is bound.
    injectForgotPasswordPresenterImpl(instance, forgotPasswordPresenterImplProvider.get());
  }

  public static void injectForgotPasswordPresenterImpl(ForgotPasswordFragment instance,
      ForgotPasswordPresenter forgotPasswordPresenterImpl) {
    instance.forgotPasswordPresenterImpl = forgotPasswordPresenterImpl;
  }
}
