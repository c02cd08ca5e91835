/*
 * Declares the single call that fills a RestorePurchaseActivity's injected fields.
 */
package com.calnovo.baseapplication.purchases.presentation.activity;

public interface RestorePurchaseComponent {
  void injectRestorePurchaseActivity(RestorePurchaseActivity restorePurchaseActivity);
}
