/*
 * Injects a FreeTrialPresenter into FreeTrialActivity by reading one value from the stored
 * Provider and writing it to the presenter field.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import app.presentation.FreeTrialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeTrialActivityMembersInjector implements MembersInjector<FreeTrialActivity> {
  private final Provider<FreeTrialPresenter> presenterProvider;

  public FreeTrialActivityMembersInjector(Provider<FreeTrialPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FreeTrialActivity> create(
      Provider<FreeTrialPresenter> presenterProvider) {
    return new FreeTrialActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FreeTrialActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the assignment can be reused without an injector instance; whatever it is given,
   * including null, replaces the current presenter.
   */
  public static void injectPresenter(FreeTrialActivity instance, FreeTrialPresenter presenter) {
    instance.presenter = presenter;
  }
}
