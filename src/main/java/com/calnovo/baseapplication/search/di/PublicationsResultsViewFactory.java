/*
 * Supplies a SearchResultsView typed to Issue items. get() resolves the Fragment from the provider
 * and delegates to PublicationsResultsModule's companion provideView. A null result is turned into
 * a NullPointerException by Dagger's checkNotNullFromProvides. create and the static provideView
 * let callers build the factory or the view without an instance.
 */
package com.calnovo.baseapplication.search.di;

import androidx.fragment.app.Fragment;

import app.subscription.Issue;

import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PublicationsResultsViewFactory implements Provider<SearchResultsView<Issue>> {
  private final Provider<Fragment> fragmentProvider;

  public PublicationsResultsViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchResultsView<Issue> get() {
    // This is resolved again on every call, so each call asks the module with whatever fragment
    // the provider currently returns.
    return provideView(fragmentProvider.get());
  }

  public static PublicationsResultsViewFactory create(Provider<Fragment> fragmentProvider) {
    return new PublicationsResultsViewFactory(fragmentProvider);
  }

  public static SearchResultsView<Issue> provideView(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(PublicationsResultsModule.Companion.provideView(fragment));
  }
}
