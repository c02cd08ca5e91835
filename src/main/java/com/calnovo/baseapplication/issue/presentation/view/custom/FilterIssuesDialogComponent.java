package com.calnovo.baseapplication.issue.presentation.view.custom;

/**
 * Hilt injector entry point for {@link FilterDialogFragment}
 */
public interface FilterIssuesDialogComponent {

  /**
   * Sets the presenter-backed members of the given filter dialog.
   */
  void injectFilterIssuesDialogFragment(FilterDialogFragment filterDialogFragment);
}
