/*
 * Injects a SearchStoriesFragment using two providers of SearchResultsPresenter. injectMembers
 * first sets the field through GenericPresenterMembersInjector's setter, which takes a
 * SearchResultsFragment, and then sets instance.presenter through this class's own setter.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results;

import javax.inject.Provider;

public final class SearchStoriesPresenterMembersInjector implements dagger.MembersInjector<SearchStoriesFragment> {
  private final Provider<SearchResultsPresenter> presenterProvider;

  private final Provider<SearchResultsPresenter> presenterProvider2;

  /**
   * Both providers have the same type; the constructor and create only store them, in the order
   * given.
   */
  public SearchStoriesPresenterMembersInjector(Provider<SearchResultsPresenter> presenterProvider,
      Provider<SearchResultsPresenter> presenterProvider2) {
    this.presenterProvider = presenterProvider;
    this.presenterProvider2 = presenterProvider2;
  }

  public static dagger.MembersInjector<SearchStoriesFragment> create(
      Provider<SearchResultsPresenter> presenterProvider,
      Provider<SearchResultsPresenter> presenterProvider2) {
    return new SearchStoriesPresenterMembersInjector(presenterProvider, presenterProvider2);
  }

  public static void injectPresenter(SearchStoriesFragment instance,
      SearchResultsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Calls presenterProvider.get() before presenterProvider2.get(); each provider is asked exactly
   * once per injection.
   */
  @Override
  public void injectMembers(SearchStoriesFragment instance) {
    GenericPresenterMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPresenter(instance, presenterProvider2.get());
  }
}
