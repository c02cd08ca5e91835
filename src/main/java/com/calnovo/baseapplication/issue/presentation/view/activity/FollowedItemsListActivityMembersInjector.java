/*
 * Fills FollowedItemsListActivity's presenter field with a FollowedItemsListPresenter taken from
 * the Provider passed to the constructor or to create.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.issue.presentation.presenter.FollowedItemsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowedItemsListActivityMembersInjector implements MembersInjector<FollowedItemsListActivity> {
  private final Provider<FollowedItemsListPresenter> presenterProvider;

  public FollowedItemsListActivityMembersInjector(
      Provider<FollowedItemsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowedItemsListActivity> create(
      Provider<FollowedItemsListPresenter> presenterProvider) {
    return new FollowedItemsListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowedItemsListActivity instance) {
    // Calls get() once per injection, so injecting the same activity twice may store a different
    // presenter, depending on the provider's scoping.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FollowedItemsListActivity instance,
      FollowedItemsListPresenter presenter) {
    // Direct field access requires presenter to be visible in this package.
    instance.presenter = presenter;
  }
}
