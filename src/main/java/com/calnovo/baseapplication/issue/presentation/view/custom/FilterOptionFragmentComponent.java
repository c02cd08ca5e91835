package com.calnovo.baseapplication.issue.presentation.view.custom;

/**
 * Hilt injector entry point for {@link FilterItemsFragment}
 */
public interface FilterOptionFragmentComponent {

  /**
   * Sets the members of the given filter items fragment.
   */
  void injectFilterOptionFragment(FilterItemsFragment filterItemsFragment);
}
