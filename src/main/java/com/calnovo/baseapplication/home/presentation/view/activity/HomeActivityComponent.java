/*
 * Declares the single entry point that injects a HomeActivity's fields.
 */
package com.calnovo.baseapplication.home.presentation.view.activity;

public interface HomeActivityComponent {
  void injectHomeActivity(HomeActivity homeActivity);
}
