/*
 * Injection entry point that fills an AuthenticationActivity's members.
 */
package com.calnovo.baseapplication.user.presentation.view.activity;

public interface AuthenticationActivityComponent {
  void injectAuthenticationActivity(AuthenticationActivity activity);
}
