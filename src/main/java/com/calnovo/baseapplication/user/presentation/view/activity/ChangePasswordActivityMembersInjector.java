/*
 * Sets a ChangePasswordActivity's presenter field to a ChangePasswordPresenter from a provider.
 * create wraps the provider, and injectMembers fetches one presenter per call.
 */
package com.calnovo.baseapplication.user.presentation.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChangePasswordActivityMembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePasswordPresenter> presenterProvider;

  public ChangePasswordActivityMembersInjector(
      Provider<ChangePasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ChangePasswordPresenter> presenterProvider) {
    return new ChangePasswordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // A fresh get on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangePasswordActivity instance,
      ChangePasswordPresenter presenter) {
    // A direct field write, so the field must be visible to this package and non-final.
    instance.presenter = presenter;
  }
}
