/*
 * Supplies a CheckoutView by passing the Activity from its provider to the magazine profile
 * module's companion provideView.
 */
package com.calnovo.baseapplication.issue.di;

import android.app.Activity;

import app.presentation.CheckoutView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityViewProvider implements Provider<CheckoutView> {
  private final Provider<Activity> activityProvider;

  public ActivityViewProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CheckoutView get() {
    return provideView(activityProvider.get());
  }

  public static ActivityViewProvider create(Provider<Activity> activityProvider) {
    return new ActivityViewProvider(activityProvider);
  }

  /**
   * Null-checks the module result, so a null view fails here with NullPointerException instead of
   * being injected.
   */
  public static CheckoutView provideView(Activity activity) {
    return Preconditions.checkNotNullFromProvides(MagazineProfileModule.Companion.provideView(activity));
  }
}
