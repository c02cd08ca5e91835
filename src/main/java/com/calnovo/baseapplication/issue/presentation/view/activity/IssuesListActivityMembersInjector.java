/*
 * Injects IssuesListActivity with a BaseIssueListPresenter from a Provider; injectMembers does the
 * provider lookup and injectPresenter does only the field assignment.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.issue.presentation.presenter.BaseIssueListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssuesListActivityMembersInjector implements MembersInjector<IssuesListActivity> {
  private final Provider<BaseIssueListPresenter> presenterProvider;

  public IssuesListActivityMembersInjector(Provider<BaseIssueListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IssuesListActivity> create(
      Provider<BaseIssueListPresenter> presenterProvider) {
    return new IssuesListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IssuesListActivity instance) {
    // Any exception from get() propagates and leaves the activity's presenter field unchanged.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IssuesListActivity instance,
      BaseIssueListPresenter presenter) {
    // Overwrites any presenter already set, so repeated injection keeps only the last value.
    instance.presenter = presenter;
  }
}
