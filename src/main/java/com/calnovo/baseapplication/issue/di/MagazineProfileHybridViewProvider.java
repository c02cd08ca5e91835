/*
 * Supplies an IssueDetailView by passing the Activity from its provider to the issue list module's
 * companion provideMagazineProfileHybridView.
 */
package com.calnovo.baseapplication.issue.di;

import android.app.Activity;

import app.presentation.IssueDetailView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MagazineProfileHybridViewProvider implements Provider<IssueDetailView> {
  private final Provider<Activity> activityProvider;

  public MagazineProfileHybridViewProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IssueDetailView get() {
    return provideMagazineProfileHybridView(activityProvider.get());
  }

  public static MagazineProfileHybridViewProvider create(Provider<Activity> activityProvider) {
    return new MagazineProfileHybridViewProvider(activityProvider);
  }

  /**
   * Static so it can be called without a factory instance; a null view from the module throws
   * NullPointerException instead of being injected.
   */
  public static IssueDetailView provideMagazineProfileHybridView(Activity activity) {
    return Preconditions.checkNotNullFromProvides(IssueListModule.Companion.provideMagazineProfileHybridView(activity));
  }
}
