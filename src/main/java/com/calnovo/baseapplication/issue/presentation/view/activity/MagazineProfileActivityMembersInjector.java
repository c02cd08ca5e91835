/*
 * Sets the presenter and dialogNavigator fields of a MagazineProfileActivity from two providers.
 * injectMembers() calls get() on each provider and stores the results through the static setters,
 * which can also be called directly with ready-made values.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import app.presentation.IssueDetailPresenter;

import com.calnovo.core.presentation.navigation.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MagazineProfileActivityMembersInjector implements MembersInjector<MagazineProfileActivity> {
  private final Provider<IssueDetailPresenter> presenterProvider;

  private final Provider<DialogHelper> dialogNavigatorProvider;

  public MagazineProfileActivityMembersInjector(Provider<IssueDetailPresenter> presenterProvider,
      Provider<DialogHelper> dialogNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  /**
   * Static factory, equivalent to the constructor.
   */
  public static MembersInjector<MagazineProfileActivity> create(
      Provider<IssueDetailPresenter> presenterProvider,
      Provider<DialogHelper> dialogNavigatorProvider) {
    return new MagazineProfileActivityMembersInjector(presenterProvider, dialogNavigatorProvider);
  }

  @Override
  public void injectMembers(MagazineProfileActivity instance) {
    // The presenter is resolved and assigned before the dialog helper; each provider is asked once
    // per call.
    injectPresenter(instance, presenterProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }

  public static void injectPresenter(MagazineProfileActivity instance,
      IssueDetailPresenter presenter) {
    // Writes the field directly, so the field must be visible from this package.
    instance.presenter = presenter;
  }

  public static void injectDialogNavigator(MagazineProfileActivity instance,
      DialogHelper dialogNavigator) {
    instance.dialogNavigator = dialogNavigator;
  }
}
