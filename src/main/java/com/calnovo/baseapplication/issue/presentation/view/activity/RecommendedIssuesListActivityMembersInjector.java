/*
 * Sets RecommendedIssuesListActivity.presenter from a Provider of
 * RecommendationsIssueListPresenter, with injectMembers doing the lookup and injectPresenter the
 * assignment.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.issue.presentation.presenter.RecommendationsIssueListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendedIssuesListActivityMembersInjector implements MembersInjector<RecommendedIssuesListActivity> {
  /**
   * Typed to RecommendationsIssueListPresenter, so the activity's presenter field must accept that
   * type for injectPresenter to compile.
   */
  private final Provider<RecommendationsIssueListPresenter> presenterProvider;

  public RecommendedIssuesListActivityMembersInjector(
      Provider<RecommendationsIssueListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecommendedIssuesListActivity> create(
      Provider<RecommendationsIssueListPresenter> presenterProvider) {
    return new RecommendedIssuesListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecommendedIssuesListActivity instance) {
    // One get() per call; the returned object is stored without further checks.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RecommendedIssuesListActivity instance,
      RecommendationsIssueListPresenter presenter) {
    instance.presenter = presenter;
  }
}
