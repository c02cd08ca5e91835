/*
 * Sets a FhLoginActivity's presenter field to a FhLoginPresenter from a provider. create wraps the
 * provider, and injectMembers fetches one presenter per call.
 */
package com.calnovo.baseapplication.user.presentation.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FhLoginActivityMembersInjector implements MembersInjector<FhLoginActivity> {
  private final Provider<FhLoginPresenter> presenterProvider;

  public FhLoginActivityMembersInjector(Provider<FhLoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FhLoginActivity> create(
      Provider<FhLoginPresenter> presenterProvider) {
    return new FhLoginActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FhLoginActivity instance) {
    // A new get each time, so sharing of the presenter follows the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FhLoginActivity instance, FhLoginPresenter presenter) {
    // A plain field write, so the field needs package visibility and cannot be final.
    instance.presenter = presenter;
  }
}
