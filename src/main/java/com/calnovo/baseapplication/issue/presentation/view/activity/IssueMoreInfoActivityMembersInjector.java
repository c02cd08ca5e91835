/*
 * Puts an IssueCategoryTracker into IssueMoreInfoActivity's field named presenter; injectMembers
 * gets one tracker from presenterProvider and delegates the write to injectPresenter.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import app.presentation.IssueCategoryTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueMoreInfoActivityMembersInjector implements MembersInjector<IssueMoreInfoActivity> {
  /**
   * Although it is named for a presenter, it supplies IssueCategoryTracker instances, so the
   * activity field must accept that type.
   */
  private final Provider<IssueCategoryTracker> presenterProvider;

  public IssueMoreInfoActivityMembersInjector(
      Provider<IssueCategoryTracker> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IssueMoreInfoActivity> create(
      Provider<IssueCategoryTracker> presenterProvider) {
    return new IssueMoreInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IssueMoreInfoActivity instance) {
    // The provider is queried during injection, not at construction, so building the injector
    // creates no tracker.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IssueMoreInfoActivity instance,
      IssueCategoryTracker presenter) {
    instance.presenter = presenter;
  }
}
