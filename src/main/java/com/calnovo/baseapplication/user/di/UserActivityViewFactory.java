/*
 * Maps the injected Activity to an AuthenticationResultView through the auth module's provider
 * method. Each get() repeats the lookup, and a null result raises NullPointerException rather than
 * being injected.
 */
package com.calnovo.baseapplication.user.di;

import android.app.Activity;

import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationResultView;

import javax.inject.Provider;

public final class UserActivityViewFactory implements Provider<AuthenticationResultView> {
  private final Provider<Activity> activityProvider;

  public UserActivityViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static UserActivityViewFactory create(Provider<Activity> activityProvider) {
    return new UserActivityViewFactory(activityProvider);
  }

  /**
   * Usable without a Provider when an Activity is already at hand.
   */
  public static AuthenticationResultView provideView(Activity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideView(activity));
  }

  @Override
  public AuthenticationResultView get() {
    return provideView(activityProvider.get());
  }
}
