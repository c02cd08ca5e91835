/*
 * Sets the presenter field of any SearchResultsFragment<T> from a
 * Provider<SearchResultsPresenter>, calling get() once per injectMembers call.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results;

import javax.inject.Provider;

public final class GenericPresenterMembersInjector<T> implements dagger.MembersInjector<SearchResultsFragment<T>> {
  private final Provider<SearchResultsPresenter> presenterProvider;

  public GenericPresenterMembersInjector(Provider<SearchResultsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <T> dagger.MembersInjector<SearchResultsFragment<T>> create(
      Provider<SearchResultsPresenter> presenterProvider) {
    return new GenericPresenterMembersInjector<T>(presenterProvider);
  }

  /**
   * Static and generic, so injectors for subclasses, such as
   * SearchStoriesPresenterMembersInjector, can set this field on their own fragment type without
   * creating this class.
   */
  public static <T> void injectPresenter(SearchResultsFragment<T> instance,
      SearchResultsPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(SearchResultsFragment<T> instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
