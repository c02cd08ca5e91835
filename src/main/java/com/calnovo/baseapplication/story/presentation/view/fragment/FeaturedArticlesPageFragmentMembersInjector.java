/*
 * Writes a presenter from its provider into a FeaturedArticlesPageFragment each time injectMembers
 * runs; the static setter does the same write for a presenter the caller already holds.
 */
package com.calnovo.baseapplication.story.presentation.view.fragment;

import com.calnovo.baseapplication.story.presentation.view.ExploreArticlesPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the ExploreArticlesPresenter field on a FeaturedArticlesPageFragment; that field must stay
 * visible to this package.
 */
public final class FeaturedArticlesPageFragmentMembersInjector
    implements MembersInjector<FeaturedArticlesPageFragment> {
  /**
   * Called once per injectMembers, so injecting the same fragment again replaces its presenter
   * with whatever the provider returns next.
   */
  private final Provider<ExploreArticlesPresenter> featuredArticlesPagePresenterProvider;

  public FeaturedArticlesPageFragmentMembersInjector(
      Provider<ExploreArticlesPresenter> featuredArticlesPagePresenterProvider) {
    this.featuredArticlesPagePresenterProvider = featuredArticlesPagePresenterProvider;
  }

  public static MembersInjector<FeaturedArticlesPageFragment> create(
      Provider<ExploreArticlesPresenter> featuredArticlesPagePresenterProvider) {
    return new FeaturedArticlesPageFragmentMembersInjector(
        featuredArticlesPagePresenterProvider);
  }

  public static void injectFeaturedArticlesPagePresenter(
      final FeaturedArticlesPageFragment instance,
      ExploreArticlesPresenter featuredArticlesPagePresenter) {
    // No null check is made here; the value from the provider is stored as it is.
    instance.featuredArticlesPagePresenter = featuredArticlesPagePresenter;
  }

  public void injectMembers(final FeaturedArticlesPageFragment instance) {
    injectFeaturedArticlesPagePresenter(instance, featuredArticlesPagePresenterProvider.get());
  }
}
