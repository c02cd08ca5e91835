/*
 * Fills two fields of PurchaseConfirmationActivity, presenter with a CheckoutPresenter and
 * dialogNavigator with a DialogHelper, each from its own Provider. injectMembers fetches and
 * assigns them one after the other through the two static inject methods.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import app.presentation.CheckoutPresenter;

import com.calnovo.core.presentation.navigation.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseConfirmationActivityMembersInjector implements MembersInjector<PurchaseConfirmationActivity> {
  private final Provider<CheckoutPresenter> presenterProvider;

  private final Provider<DialogHelper> dialogNavigatorProvider;

  public PurchaseConfirmationActivityMembersInjector(
      Provider<CheckoutPresenter> presenterProvider,
      Provider<DialogHelper> dialogNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    // Both providers are kept for the injector's life and read again on every injectMembers call.
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  public static MembersInjector<PurchaseConfirmationActivity> create(
      Provider<CheckoutPresenter> presenterProvider,
      Provider<DialogHelper> dialogNavigatorProvider) {
    return new PurchaseConfirmationActivityMembersInjector(presenterProvider, dialogNavigatorProvider);
  }

  @Override
  public void injectMembers(PurchaseConfirmationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    // Runs after the presenter is assigned, so if this get() throws, the activity keeps the new
    // presenter but its dialogNavigator is left unchanged.
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }

  public static void injectPresenter(PurchaseConfirmationActivity instance,
      CheckoutPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogNavigator(PurchaseConfirmationActivity instance,
      DialogHelper dialogNavigator) {
    instance.dialogNavigator = dialogNavigator;
  }
}
