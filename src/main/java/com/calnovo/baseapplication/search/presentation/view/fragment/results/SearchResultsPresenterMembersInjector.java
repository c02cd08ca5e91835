/*
 * Sets a SearchResultsFragment2's presenter field to a SearchResultsPresenter2 taken from a
 * Provider, with one get() per injectMembers call.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results;

import javax.inject.Provider;

public final class SearchResultsPresenterMembersInjector implements dagger.MembersInjector<SearchResultsFragment2> {
  private final Provider<SearchResultsPresenter2> presenterProvider;

  public SearchResultsPresenterMembersInjector(
      Provider<SearchResultsPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<SearchResultsFragment2> create(
      Provider<SearchResultsPresenter2> presenterProvider) {
    return new SearchResultsPresenterMembersInjector(presenterProvider);
  }

  /**
   * Static setter that writes the field directly, usable without an injector instance when the
   * presenter is already in hand.
   */
  public static void injectPresenter(SearchResultsFragment2 instance,
      SearchResultsPresenter2 presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(SearchResultsFragment2 instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
