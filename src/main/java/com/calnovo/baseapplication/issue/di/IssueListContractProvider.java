/*
 * Supplies the IssueListView contract by passing the Activity from its provider to the issue list
 * module's companion provideIssueListContract.
 */
package com.calnovo.baseapplication.issue.di;

import android.app.Activity;

import app.presentation.IssueListView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueListContractProvider implements Provider<IssueListView> {
  private final Provider<Activity> activityProvider;

  public IssueListContractProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IssueListView get() {
    return provideIssueListContract(activityProvider.get());
  }

  public static IssueListContractProvider create(Provider<Activity> activityProvider) {
    return new IssueListContractProvider(activityProvider);
  }

  /**
   * The module result is null-checked, so a null contract throws NullPointerException here rather
   * than being handed to callers.
   */
  public static IssueListView provideIssueListContract(Activity activity) {
    return Preconditions.checkNotNullFromProvides(IssueListModule.Companion.provideIssueListContract(activity));
  }
}
