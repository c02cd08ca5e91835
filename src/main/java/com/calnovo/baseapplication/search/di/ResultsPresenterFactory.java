/*
 * Supplies the SearchResultsPresenter that combines one item presenter for stories and one for
 * publications. get() resolves only the Fragment eagerly. It passes the two item-presenter
 * providers through unresolved, to StoriesResultsModule's companion providePresenter. That call
 * therefore decides whether and when each item presenter is obtained. A null presenter from the
 * module becomes a NullPointerException through Dagger's checkNotNullFromProvides.
 */
package com.calnovo.baseapplication.search.di;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.search.presentation.presenter.SearchItemsPresenter;
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsPresenter;

import content.feed.StoryView;

import app.subscription.Issue;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResultsPresenterFactory implements Provider<SearchResultsPresenter> {
  private final Provider<Fragment> fragmentProvider;

  // Kept as a provider, not a value, so get() can forward it without creating a stories presenter
  // up front.
  private final Provider<SearchItemsPresenter<StoryView>> storiesPresenterProvider;

  // Same as the stories provider: forwarded as a provider for Issue items.
  private final Provider<SearchItemsPresenter<Issue>> publicationsPresenterProvider;

  public ResultsPresenterFactory(Provider<Fragment> fragmentProvider,
      Provider<SearchItemsPresenter<StoryView>> storiesPresenterProvider,
      Provider<SearchItemsPresenter<Issue>> publicationsPresenterProvider) {
    this.fragmentProvider = fragmentProvider;
    this.storiesPresenterProvider = storiesPresenterProvider;
    this.publicationsPresenterProvider = publicationsPresenterProvider;
  }

  @Override
  public SearchResultsPresenter get() {
    // Only fragmentProvider.get() runs here. Both presenter providers go on untouched, so building
    // this presenter does not by itself build the item presenters.
    return providePresenter(fragmentProvider.get(), storiesPresenterProvider, publicationsPresenterProvider);
  }

  public static ResultsPresenterFactory create(Provider<Fragment> fragmentProvider,
      Provider<SearchItemsPresenter<StoryView>> storiesPresenterProvider,
      Provider<SearchItemsPresenter<Issue>> publicationsPresenterProvider) {
    return new ResultsPresenterFactory(fragmentProvider, storiesPresenterProvider, publicationsPresenterProvider);
  }

  // Takes providers rather than presenters, so a caller that already has instances must wrap them
  // as providers first.
  public static SearchResultsPresenter providePresenter(Fragment fragment,
      Provider<SearchItemsPresenter<StoryView>> storiesPresenter,
      Provider<SearchItemsPresenter<Issue>> publicationsPresenter) {
    return Preconditions.checkNotNullFromProvides(StoriesResultsModule.Companion.providePresenter(fragment, storiesPresenter, publicationsPresenter));
  }
}
