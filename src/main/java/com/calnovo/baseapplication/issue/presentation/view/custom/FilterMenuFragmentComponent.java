package com.calnovo.baseapplication.issue.presentation.view.custom;

/**
 * Hilt injector entry point for {@link FilterMenuFragment}
 */
public interface FilterMenuFragmentComponent {

  /**
   * Sets the members of the given filter menu fragment.
   */
  void injectFilterMenuFragment(FilterMenuFragment filterMenuFragment);
}
