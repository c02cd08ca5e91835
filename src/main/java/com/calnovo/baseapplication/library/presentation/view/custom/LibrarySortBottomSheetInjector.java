/*
 * Lets a component inject the members of a LibrarySortBottomSheet instance.
 */
package com.calnovo.baseapplication.library.presentation.view.custom;

public interface LibrarySortBottomSheetInjector {
  void injectLibrarySortBottomSheet(LibrarySortBottomSheet librarySortBottomSheet);
}
