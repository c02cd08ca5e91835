/*
 * Supplies an IssueContentView by taking the Activity from its provider and passing it to the
 * activity presenter module's companion provideView.
 */
package com.calnovo.baseapplication.issue.di;

import android.app.Activity;

import app.presentation.IssueContentView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueContentViewProvider implements Provider<IssueContentView> {
  private final Provider<Activity> activityProvider;

  public IssueContentViewProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IssueContentView get() {
    return provideView(activityProvider.get());
  }

  public static IssueContentViewProvider create(Provider<Activity> activityProvider) {
    return new IssueContentViewProvider(activityProvider);
  }

  /**
   * Static so it can be called without a factory instance; a null from the module throws
   * NullPointerException instead of reaching the graph.
   */
  public static IssueContentView provideView(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityPresenterModule.Companion.provideView(activity));
  }
}
