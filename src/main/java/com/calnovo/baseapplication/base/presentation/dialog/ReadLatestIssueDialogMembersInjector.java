/*
 * Dagger members injector that fills the presenter field of a ReadLatestIssueDialogFragment with a
 * HomeView taken from its provider. Each injectMembers call asks the provider again, so whether
 * instances are shared depends on how that provider is scoped.
 */
package com.calnovo.baseapplication.base.presentation.dialog;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReadLatestIssueDialogMembersInjector implements MembersInjector<ReadLatestIssueDialogFragment> {
  private final Provider<com.calnovo.baseapplication.base.presentation.view.HomeView> presenterProvider;

  public ReadLatestIssueDialogMembersInjector(
      Provider<com.calnovo.baseapplication.base.presentation.view.HomeView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReadLatestIssueDialogFragment> create(
      Provider<com.calnovo.baseapplication.base.presentation.view.HomeView> presenterProvider) {
    return new ReadLatestIssueDialogMembersInjector(presenterProvider);
  }

  public void injectMembers(ReadLatestIssueDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a HomeView can set the field without a provider; the
   * field must be visible from this package.
   */
  public static void injectPresenter(ReadLatestIssueDialogFragment instance,
      com.calnovo.baseapplication.base.presentation.view.HomeView presenter) {
    instance.presenter = presenter;
  }
}
