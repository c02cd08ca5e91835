/*
 * Lets a component fill a FeaturedArticlesActivity's injectable members in one call.
 */
package com.calnovo.baseapplication.story.presentation.view;

public interface FeaturedArticlesComponent {
  void injectFeaturedArticlesActivity(FeaturedArticlesActivity activity);
}
