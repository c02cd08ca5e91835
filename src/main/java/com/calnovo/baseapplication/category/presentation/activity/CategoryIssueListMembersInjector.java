/*
 * Fills a CategoryIssueListActivity's presenter field from a Provider of
 * CategoryIssueListPresenter. The constructor and create only keep the provider; injectMembers
 * pulls a presenter and hands it to the static injectPresenter, which can also be called on its
 * own to set the field without a provider.
 */
package com.calnovo.baseapplication.category.presentation.activity;

import app.issuelist.CategoryIssueListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryIssueListMembersInjector implements MembersInjector<CategoryIssueListActivity> {
  private final Provider<CategoryIssueListPresenter> presenterProvider;

  public CategoryIssueListMembersInjector(Provider<CategoryIssueListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryIssueListActivity> create(
      Provider<CategoryIssueListPresenter> presenterProvider) {
    return new CategoryIssueListMembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      CategoryIssueListActivity instance, CategoryIssueListPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(CategoryIssueListActivity instance) {
    // get() is called on every injection, so whether two activities share a presenter depends on
    // the provider, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }
}
