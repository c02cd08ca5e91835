/*
 * Supplies PublicationIssueListActivity.presenter with a PublicationIssueListPresenter pulled from
 * the Provider held since construction, with one get() per injectMembers call.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.issue.presentation.presenter.PublicationIssueListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicationIssueListActivityMembersInjector implements MembersInjector<PublicationIssueListActivity> {
  /**
   * Final and set only by the constructor, so an injector always reads from the same provider.
   */
  private final Provider<PublicationIssueListPresenter> presenterProvider;

  public PublicationIssueListActivityMembersInjector(
      Provider<PublicationIssueListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublicationIssueListActivity> create(
      Provider<PublicationIssueListPresenter> presenterProvider) {
    return new PublicationIssueListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublicationIssueListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PublicationIssueListActivity instance,
      PublicationIssueListPresenter presenter) {
    // Field write only; the provider is not touched here, so callers of this static method supply
    // the presenter themselves.
    instance.presenter = presenter;
  }
}
