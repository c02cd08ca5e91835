/*
 * Supplies a FreeTrialView to Dagger by taking the current Activity from its provider and handing
 * it to the view module's companion provideView.
 */
package com.calnovo.baseapplication.issue.di;

import android.app.Activity;

import app.presentation.FreeTrialView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityContractViewProvider implements Provider<FreeTrialView> {
  private final Provider<Activity> activityProvider;

  public ActivityContractViewProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FreeTrialView get() {
    return provideView(activityProvider.get());
  }

  public static ActivityContractViewProvider create(Provider<Activity> activityProvider) {
    return new ActivityContractViewProvider(activityProvider);
  }

  /**
   * Static so it can be called without a factory instance; a null from the module throws
   * NullPointerException rather than entering the graph.
   */
  public static FreeTrialView provideView(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityViewModule.Companion.provideView(activity));
  }
}
