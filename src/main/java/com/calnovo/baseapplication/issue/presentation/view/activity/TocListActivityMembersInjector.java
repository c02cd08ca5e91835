/*
 * Sets a TocListActivity's presenter from a TocPresenter2 provider; injectMembers() calls get()
 * once per call and stores the result via the static injectPresenter().
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import app.presentation.TocPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TocListActivityMembersInjector implements MembersInjector<TocListActivity> {
  private final Provider<TocPresenter2> presenterProvider;

  public TocListActivityMembersInjector(Provider<TocPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory, equivalent to the constructor.
   */
  public static MembersInjector<TocListActivity> create(Provider<TocPresenter2> presenterProvider) {
    return new TocListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TocListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly; callable with any presenter, bypassing the provider.
   */
  public static void injectPresenter(TocListActivity instance, TocPresenter2 presenter) {
    instance.presenter = presenter;
  }
}
