/*
 * Declares the single method that injects a CategoriesFragment's members.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.categories;

public interface CategoriesFragmentComponent {
  void injectCategoriesFragment(CategoriesFragment categoriesFragment);
}
