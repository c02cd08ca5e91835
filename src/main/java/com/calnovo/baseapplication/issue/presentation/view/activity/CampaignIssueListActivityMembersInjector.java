/*
 * Assigns a CampaignIssueListPresenter to CampaignIssueListActivity.presenter: create wraps a
 * Provider in a new injector, and injectMembers fetches one presenter from it and forwards it to
 * the static injectPresenter.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.issue.presentation.presenter.CampaignIssueListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignIssueListActivityMembersInjector implements MembersInjector<CampaignIssueListActivity> {
  private final Provider<CampaignIssueListPresenter> presenterProvider;

  public CampaignIssueListActivityMembersInjector(
      Provider<CampaignIssueListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static shortcut for the constructor; each call builds a separate injector.
   */
  public static MembersInjector<CampaignIssueListActivity> create(
      Provider<CampaignIssueListPresenter> presenterProvider) {
    return new CampaignIssueListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CampaignIssueListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CampaignIssueListActivity instance,
      CampaignIssueListPresenter presenter) {
    // Plain field write: whatever the caller passes, null included, replaces the current
    // presenter.
    instance.presenter = presenter;
  }
}
