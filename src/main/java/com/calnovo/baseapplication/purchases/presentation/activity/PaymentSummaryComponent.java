/*
 * Declares the single call that fills a PaymentSummaryActivity's injected fields.
 */
package com.calnovo.baseapplication.purchases.presentation.activity;

public interface PaymentSummaryComponent {
  void injectPaymentSummaryActivity(PaymentSummaryActivity paymentSummaryActivity);
}
