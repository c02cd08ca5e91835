/*
 * Lets a component inject the members of a LibraryFragment instance.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment;

public interface LibraryFragmentInjector {
  void injectLibraryFragment(LibraryFragment libraryFragment);
}
