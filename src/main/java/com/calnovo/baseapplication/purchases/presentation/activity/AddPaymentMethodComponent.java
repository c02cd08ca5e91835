/*
 * Declares the single call that fills an AddPaymentMethodActivity's injected fields.
 */
package com.calnovo.baseapplication.purchases.presentation.activity;

public interface AddPaymentMethodComponent {
  void injectAddPaymentMethodActivity(AddPaymentMethodActivity addPaymentMethodActivity);
}
