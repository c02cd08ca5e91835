/*
 * Declares the single method that injects a SearchPublicationsFragment's members.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results;

public interface SearchPublicationsFragmentComponent {
  void injectSearchPublicationsFragment(SearchPublicationsFragment searchPublicationsFragment);
}
