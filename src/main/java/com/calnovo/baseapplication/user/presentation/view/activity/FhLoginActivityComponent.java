/*
 * Injection entry point that fills a FhLoginActivity's members.
 */
package com.calnovo.baseapplication.user.presentation.view.activity;

public interface FhLoginActivityComponent {
  void injectFhLoginActivity(FhLoginActivity activity);
}
