/*
 * Fills a PaymentSummaryActivity's presenter and dialog helper fields from two stored providers.
 * Each injectMembers call takes one value from each provider and passes it to the static setters,
 * which assign the activity's fields directly. Those fields must therefore stay visible from this
 * package and must not be final.
 */
package com.calnovo.baseapplication.purchases.presentation.activity;

import com.calnovo.core.presentation.navigation.DialogHelper;
import dagger.MembersInjector;
import app.payment.ManagePaymentMethodPresenter;

import javax.inject.Provider;

public final class PaymentSummaryActivity_MembersInjector implements MembersInjector<PaymentSummaryActivity> {
  private final Provider<ManagePaymentMethodPresenter> presenterProvider;

  private final Provider<DialogHelper> dialogNavigatorProvider;

  public PaymentSummaryActivity_MembersInjector(
      Provider<ManagePaymentMethodPresenter> presenterProvider,
      Provider<DialogHelper> dialogNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  /**
   * Same result as the constructor; neither provider is asked for anything until injectMembers
   * runs.
   */
  public static MembersInjector<PaymentSummaryActivity> create(
      Provider<ManagePaymentMethodPresenter> presenterProvider,
      Provider<DialogHelper> dialogNavigatorProvider) {
    return new PaymentSummaryActivity_MembersInjector(presenterProvider, dialogNavigatorProvider);
  }

  @Override()
  public void injectMembers(PaymentSummaryActivity instance) {
    // The presenter is set before the dialog helper. If the presenter provider throws, the
    // exception propagates and the dialog helper field is never assigned.
    injectPresenter(instance, presenterProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }

  public static void injectPresenter(PaymentSummaryActivity instance,
      ManagePaymentMethodPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogNavigator(PaymentSummaryActivity instance,
      DialogHelper dialogNavigator) {
    instance.dialogNavigator = dialogNavigator;
  }
}
