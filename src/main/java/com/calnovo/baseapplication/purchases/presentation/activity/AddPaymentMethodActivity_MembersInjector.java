/*
 * Fills an AddPaymentMethodActivity's presenter and dialog helper fields from two stored
 * providers. injectMembers pulls one value from each provider per call and routes it through the
 * static setters, which assign the activity's fields directly. Those fields must therefore stay
 * visible from this package and must not be final.
 */
package com.calnovo.baseapplication.purchases.presentation.activity;

import com.calnovo.core.presentation.navigation.DialogHelper;
import dagger.MembersInjector;
import app.payment.PaymentMethodPresenter;

import javax.inject.Provider;

public final class AddPaymentMethodActivity_MembersInjector implements MembersInjector<AddPaymentMethodActivity> {
  private final Provider<PaymentMethodPresenter> presenterProvider;

  private final Provider<DialogHelper> dialogNavigatorProvider;

  public AddPaymentMethodActivity_MembersInjector(
      Provider<PaymentMethodPresenter> presenterProvider,
      Provider<DialogHelper> dialogNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  /**
   * Same result as the constructor; neither provider is asked for anything until injectMembers
   * runs.
   */
  public static MembersInjector<AddPaymentMethodActivity> create(
      Provider<PaymentMethodPresenter> presenterProvider,
      Provider<DialogHelper> dialogNavigatorProvider) {
    return new AddPaymentMethodActivity_MembersInjector(presenterProvider, dialogNavigatorProvider);
  }

  @Override()
  public void injectMembers(AddPaymentMethodActivity instance) {
    // The presenter is set before the dialog helper. If the presenter provider throws, the dialog
    // helper field is left unset.
    injectPresenter(instance, presenterProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }

  public static void injectPresenter(AddPaymentMethodActivity instance,
      PaymentMethodPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogNavigator(AddPaymentMethodActivity instance,
      DialogHelper dialogNavigator) {
    instance.dialogNavigator = dialogNavigator;
  }
}
