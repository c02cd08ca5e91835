/*
 * Supplies the SplashView for injection: get() resolves the current Activity and passes it to
 * SplashModule.Companion.provideView, with checkNotNullFromProvides rejecting a null view.
 */
package com.calnovo.baseapplication.splash.di;

import android.app.Activity;

import com.calnovo.baseapplication.splash.presentation.activity.SplashView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashViewFactory implements Provider<SplashView> {
  private final Provider<Activity> activityProvider;

  public SplashViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SplashView get() {
    return provideView(activityProvider.get());
  }

  public static SplashViewFactory create(Provider<Activity> activityProvider) {
    return new SplashViewFactory(activityProvider);
  }

  /**
   * Static so an Activity already in hand can produce the view without a provider.
   */
  public static SplashView provideView(Activity activity) {
    return Preconditions.checkNotNullFromProvides(SplashModule.Companion.provideView(activity));
  }
}
