/*
 * Declares the single call that fills a NavigationListActivity's injected fields.
 */
package com.calnovo.baseapplication.purchases.presentation.activity;

public interface NavigationListComponent {
  void injectNavigationListActivity(NavigationListActivity navigationListActivity);
}
