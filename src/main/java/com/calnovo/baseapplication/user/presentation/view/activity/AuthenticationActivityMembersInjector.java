/*
 * Sets an AuthenticationActivity's presenter field to a GuestMergePresenter taken from a provider.
 * create wraps the provider, and injectMembers calls it once per injection.
 */
package com.calnovo.baseapplication.user.presentation.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AuthenticationActivityMembersInjector implements MembersInjector<AuthenticationActivity> {
  private final Provider<GuestMergePresenter> presenterProvider;

  public AuthenticationActivityMembersInjector(Provider<GuestMergePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthenticationActivity> create(
      Provider<GuestMergePresenter> presenterProvider) {
    return new AuthenticationActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    // A new get on each call, so sharing of the presenter depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AuthenticationActivity instance,
      GuestMergePresenter presenter) {
    // A plain field write, so the field needs package visibility and cannot be final.
    instance.presenter = presenter;
  }
}
