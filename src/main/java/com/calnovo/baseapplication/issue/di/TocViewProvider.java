/*
 * Supplies a TocView by passing the Activity from its provider to the reader view module's
 * companion provideView.
 */
package com.calnovo.baseapplication.issue.di;

import android.app.Activity;

import app.presentation.TocView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TocViewProvider implements Provider<TocView> {
  private final Provider<Activity> activityProvider;

  public TocViewProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TocView get() {
    return provideView(activityProvider.get());
  }

  public static TocViewProvider create(Provider<Activity> activityProvider) {
    return new TocViewProvider(activityProvider);
  }

  /**
   * A null from the module is rejected with NullPointerException instead of being injected.
   */
  public static TocView provideView(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ReaderViewModule.Companion.provideView(activity));
  }
}
