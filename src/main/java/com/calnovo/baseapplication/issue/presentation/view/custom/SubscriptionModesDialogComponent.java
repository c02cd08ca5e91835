package com.calnovo.baseapplication.issue.presentation.view.custom;

/**
 * Hilt injector entry point for {@link SubscriptionModesDialog}
 */
public interface SubscriptionModesDialogComponent {

  /**
   * Sets the presenter and dialog navigator of the given dialog.
   */
  void injectSubscriptionModesDialogFragment(SubscriptionModesDialog subscriptionModesDialog);
}
