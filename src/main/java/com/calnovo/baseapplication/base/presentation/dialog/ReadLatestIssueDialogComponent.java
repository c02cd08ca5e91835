/*
 * Declares the call that ComponentDialogFragment.inject makes on its component to fill the
 * fragment's fields.
 */
package com.calnovo.baseapplication.base.presentation.dialog;

public interface ReadLatestIssueDialogComponent {
  /**
   * Injects ReadLatestIssueDialogFragment Fragment fields.
   */
  void injectReadLatestIssueDialogFragment(
      ReadLatestIssueDialogFragment fragment);
}
