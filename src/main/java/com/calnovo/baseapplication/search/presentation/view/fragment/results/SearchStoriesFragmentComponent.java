/*
 * Declares the single method that injects a SearchStoriesFragment's members.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results;

public interface SearchStoriesFragmentComponent {
  void injectSearchStoriesFragment(SearchStoriesFragment searchStoriesFragment);
}
