/*
 * Lets a component fill a FeaturedArticlesFragment's injectable members in one call.
 */
package com.calnovo.baseapplication.story.presentation.view.fragment;

public interface FeaturedArticlesFragmentComponent {
  void injectFeaturedArticlesFragment(FeaturedArticlesFragment fragment);
}
