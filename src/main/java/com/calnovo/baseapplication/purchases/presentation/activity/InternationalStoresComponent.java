/*
 * Declares the single call that fills an InternationalStoresActivity's injected fields.
 */
package com.calnovo.baseapplication.purchases.presentation.activity;

public interface InternationalStoresComponent {
  void injectInternationalStoresActivity(InternationalStoresActivity internationalStoresActivity);
}
