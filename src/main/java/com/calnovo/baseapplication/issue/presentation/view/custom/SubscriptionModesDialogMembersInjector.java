/*
 * Populates the two injected fields of SubscriptionModesDialog. injectMembers asks each provider
 * for a value and assigns the presenter first, then the dialog navigator. Both assignments go
 * through static setters that can also be called on their own, without an injector instance.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.presentation.MagazineSubscriptionPresenter;
import com.calnovo.core.presentation.navigation.DialogHelper;

public final class SubscriptionModesDialogMembersInjector implements
    MembersInjector<SubscriptionModesDialog> {
  /**
   * Each provider is queried once per injectMembers call, so whether instances are shared depends
   * on the provider's scoping.
   */
  private final Provider<MagazineSubscriptionPresenter> presenterProvider;

  private final Provider<DialogHelper> dialogNavigatorProvider;

  public SubscriptionModesDialogMembersInjector(
      Provider<MagazineSubscriptionPresenter> presenterProvider,
      Provider<DialogHelper> dialogNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  public static MembersInjector<SubscriptionModesDialog> create(
      Provider<MagazineSubscriptionPresenter> presenterProvider,
      Provider<DialogHelper> dialogNavigatorProvider) {
    return new SubscriptionModesDialogMembersInjector(presenterProvider, dialogNavigatorProvider);
  }

  public static void injectDialogNavigator(SubscriptionModesDialog instance,
      DialogHelper dialogNavigator) {
    // A direct field assignment, so dialogNavigator must be non-private in
    // SubscriptionModesDialog.
    instance.dialogNavigator = dialogNavigator;
  }

  public static void injectPresenter(SubscriptionModesDialog instance,
      MagazineSubscriptionPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(SubscriptionModesDialog instance) {
    // If the presenter provider throws, the dialog navigator is never assigned.
    injectPresenter(instance, presenterProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }
}
