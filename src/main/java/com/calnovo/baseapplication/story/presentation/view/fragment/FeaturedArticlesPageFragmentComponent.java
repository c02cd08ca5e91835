package com.calnovo.baseapplication.story.presentation.view.fragment;

/**
 * Graph entry point that fills the injectable members of a FeaturedArticlesFragment2.
 */
public interface FeaturedArticlesPageFragmentComponent {
  void injectFeaturedArticlesPageFragment(FeaturedArticlesFragment2 fragment);
}
