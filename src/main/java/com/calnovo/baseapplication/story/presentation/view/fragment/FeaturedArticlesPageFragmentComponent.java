package com.calnovo.baseapplication.story.presentation.view.fragment;

/**
 * Graph entry point that fills the injectable members of a FeaturedArticlesPageFragment.
 */
public interface FeaturedArticlesPageFragmentComponent {
  void injectFeaturedArticlesPageFragment(FeaturedArticlesPageFragment fragment);
}
