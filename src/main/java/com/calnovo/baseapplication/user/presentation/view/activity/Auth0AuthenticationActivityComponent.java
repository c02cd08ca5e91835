/*
 * Injection entry point that fills an activity's members.
 */
package com.calnovo.baseapplication.user.presentation.view.activity;

public interface Auth0AuthenticationActivityComponent {
  void injectAuth0AuthenticationActivity(Auth0AuthenticationActivity activity);
}
