/*
 * Fills a SearchFragment's injectedPresenter field. injectMembers gets a SearchPresenter from the
 * stored provider and assigns it through the static injectInjectedPresenter.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment;

import com.calnovo.baseapplication.search.presentation.presenter.SearchPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchPresenter> injectedPresenterProvider;

  public SearchFragmentMembersInjector(Provider<SearchPresenter> injectedPresenterProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchPresenter> injectedPresenterProvider) {
    return new SearchFragmentMembersInjector(injectedPresenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // A presenter is requested from the provider on each call, so injecting twice can replace the
    // field with another instance.
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
  }

  public static void injectInjectedPresenter(SearchFragment instance,
      SearchPresenter injectedPresenter) {
    // Direct field assignment, so the fragment must keep injectedPresenter non-private and visible
    // within this package.
    instance.injectedPresenter = injectedPresenter;
  }
}
