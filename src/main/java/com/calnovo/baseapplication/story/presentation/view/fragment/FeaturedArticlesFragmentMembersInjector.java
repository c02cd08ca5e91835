/*
 * Fills the featuredArticlesPresenter field of a FeaturedArticlesFragment. injectMembers takes a
 * presenter from the provider and writes it through the static setter, which callers can also use
 * directly with an instance they already hold.
 */
package com.calnovo.baseapplication.story.presentation.view.fragment;

import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeaturedArticlesFragmentMembersInjector implements MembersInjector<FeaturedArticlesFragment> {

    /**
     * Queried on every injectMembers call, so whether presenters are shared depends on the
     * provider's scope.
     */
    private final Provider<FeaturedArticlesPresenter> featuredArticlesPresenterProvider;

    public FeaturedArticlesFragmentMembersInjector(
            Provider<FeaturedArticlesPresenter> featuredArticlesPresenterProvider
    ) {
        this.featuredArticlesPresenterProvider = featuredArticlesPresenterProvider;
    }

    public static MembersInjector<FeaturedArticlesFragment> create(
            Provider<FeaturedArticlesPresenter> featuredArticlesPresenterProvider) {
        return new FeaturedArticlesFragmentMembersInjector(featuredArticlesPresenterProvider);
    }

    public static void injectFeaturedArticlesPresenter(final FeaturedArticlesFragment instance, FeaturedArticlesPresenter featuredArticlesPresenter) {
        // Direct field write: the field must be reachable from this package, and any earlier value
        // is overwritten.
        instance.featuredArticlesPresenter = featuredArticlesPresenter;
    }

    public void injectMembers(final FeaturedArticlesFragment instance) {
        injectFeaturedArticlesPresenter(instance, featuredArticlesPresenterProvider.get());
    }
}
