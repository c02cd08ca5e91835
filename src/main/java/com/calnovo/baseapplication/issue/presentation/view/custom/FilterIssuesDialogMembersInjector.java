/*
 * Fills FilterDialogFragment's presenter field. injectMembers takes a FilterPresenter from the
 * provider on each call and stores it through the static injectPresenter. That static method can
 * also be called directly, without an injector instance.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.presentation.FilterPresenter;

/**
 * Hilt members Injector for {@link FilterDialogFragment}
 */
public final class FilterIssuesDialogMembersInjector implements MembersInjector<FilterDialogFragment> {
  private final Provider<FilterPresenter> presenterProvider;

  public FilterIssuesDialogMembersInjector(Provider<FilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterDialogFragment> create(Provider<FilterPresenter> presenterProvider) {
    return new FilterIssuesDialogMembersInjector(presenterProvider);
  }

  public static void injectPresenter(FilterDialogFragment instance, FilterPresenter presenter) {
    // A direct field write, so presenter must be non-private in FilterDialogFragment. A null value
    // is stored as is.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(FilterDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
