/*
 * Injection entry point that fills a ChangePasswordActivity's members.
 */
package com.calnovo.baseapplication.user.presentation.view.activity;

public interface ChangePasswordActivityComponent {
  void injectChangePasswordActivity(ChangePasswordActivity activity);
}
