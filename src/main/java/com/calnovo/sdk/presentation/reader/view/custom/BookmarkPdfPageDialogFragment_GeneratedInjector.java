/*
 * Declares the component's entry point that injects a BookmarkPdfPageDialogFragment instance.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

public interface BookmarkPdfPageDialogFragment_GeneratedInjector {
  void injectBookmarkPdfPageDialogFragment(BookmarkPdfPageDialogFragment bookmarkPdfPageDialogFragment);
}
