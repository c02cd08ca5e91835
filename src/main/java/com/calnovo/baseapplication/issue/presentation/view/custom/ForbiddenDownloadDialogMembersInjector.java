/*
 * Sets ForbiddenDownloadDialogFragment's presenter field to a PreferencesNavigator. Each
 * injectMembers call takes a value from the provider and assigns it through the static
 * injectPresenter, which callers may also use directly.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.presentation.PreferencesNavigator;

public final class ForbiddenDownloadDialogMembersInjector implements MembersInjector<ForbiddenDownloadDialogFragment> {
  private final Provider<PreferencesNavigator> presenterProvider;

  public ForbiddenDownloadDialogMembersInjector(Provider<PreferencesNavigator> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForbiddenDownloadDialogFragment> create(Provider<PreferencesNavigator> presenterProvider) {
    return new ForbiddenDownloadDialogMembersInjector(presenterProvider);
  }

  public static void injectPresenter(ForbiddenDownloadDialogFragment instance, PreferencesNavigator presenter) {
    // Writes the field directly, so it must be non-private in ForbiddenDownloadDialogFragment. A
    // null value is assigned unchanged.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ForbiddenDownloadDialogFragment instance) {
    // Calls the provider each time, so instance sharing depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }
}
