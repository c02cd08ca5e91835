/*
 * Declares the call that ComponentBottomSheetFragment.inject makes on its component to fill
 * fields.
 */
package com.calnovo.baseapplication.base.presentation.custom;

public interface IssueOptionsBottomSheetComponent {
  /**
   * Injects IssueOptionsBottomSheet Fragment fields.
   */
  void injectIssueOptionsBottomSheet(
      IssueOptionsBottomSheet fragment);
}
