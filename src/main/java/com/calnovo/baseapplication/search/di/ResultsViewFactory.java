/*
 * Supplies a SearchResultsView2 for injection. get() passes the provider's current Fragment to
 * ResultsPresenterModule's companion provideView$app_release. The static method of the same name
 * throws a NullPointerException when the module returns null.
 */
package com.calnovo.baseapplication.search.di;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsView2;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResultsViewFactory implements Provider<SearchResultsView2> {
  private final Provider<Fragment> fragmentProvider;

  public ResultsViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchResultsView2 get() {
    // The fragment is fetched on every call, and the view is not cached here.
    return provideView$app_release(fragmentProvider.get());
  }

  public static ResultsViewFactory create(Provider<Fragment> fragmentProvider) {
    return new ResultsViewFactory(fragmentProvider);
  }

  // Keeps the module method's name, provideView$app_release, so calls must use that exact name.
  public static SearchResultsView2 provideView$app_release(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(ResultsPresenterModule.Companion.provideView$app_release(fragment));
  }
}
