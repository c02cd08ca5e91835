/*
 * Provides a SyncView for the current Activity. get() takes the Activity from its provider and
 * forwards it to the activity contract module, and the non-null result is returned without
 * caching; provideView accepts an Activity directly.
 */
package com.calnovo.baseapplication.user.di;

import android.app.Activity;

import app.navigation5.SyncView;

import javax.inject.Provider;

public final class UserActivityContractFactory implements Provider<SyncView> {
  private final Provider<Activity> activityProvider;

  public UserActivityContractFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static UserActivityContractFactory create(Provider<Activity> activityProvider) {
    return new UserActivityContractFactory(activityProvider);
  }

  public static SyncView provideView(Activity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ActivityContractModule.Companion.provideView(activity));
  }

  @Override
  public SyncView get() {
    return provideView(activityProvider.get());
  }
}
