/*
 * Fills the presenter and dialogNavigator fields of a SplashActivity. injectMembers draws one
 * SplashPresenter and one DialogHelper from their providers per call, presenter first, and assigns
 * each through a static helper; those helpers can also be called alone with instances already in
 * hand.
 */
package com.calnovo.baseapplication.splash.presentation.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.calnovo.baseapplication.splash.presentation.presenter.SplashPresenter;
import com.calnovo.core.presentation.navigation.DialogHelper;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  private final Provider<DialogHelper> dialogNavigatorProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider,
      Provider<DialogHelper> dialogNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> presenterProvider, Provider<DialogHelper> dialogNavigatorProvider) {
    return new SplashActivity_MembersInjector(presenterProvider, dialogNavigatorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    // If the presenter provider throws, this line never runs and the activity is left with no
    // navigator.
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }

  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogNavigator(SplashActivity instance, DialogHelper dialogNavigator) {
    // Direct field writes need the field non-private and visible within this package.
    instance.dialogNavigator = dialogNavigator;
  }
}
