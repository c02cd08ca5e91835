/*
 * Declares the single method that injects a SearchResultsFragment2's members.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results;

public interface SearchResultsFragmentComponent {
  void injectSearchResultsFragment(SearchResultsFragment2 searchResultsFragment);
}
