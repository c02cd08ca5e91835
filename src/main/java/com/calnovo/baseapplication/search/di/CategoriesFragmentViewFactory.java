/*
 * Supplies a SearchFragmentContract for injection. get() takes the current Fragment from the
 * stored provider and passes it to the static provideView. provideView delegates to
 * SearchViewModule's companion and throws a NullPointerException if that returns null. The static
 * create and provideView can be used without first building an instance.
 */
package com.calnovo.baseapplication.search.di;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.search.presentation.view.fragment.SearchFragmentContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoriesFragmentViewFactory implements Provider<SearchFragmentContract> {
  private final Provider<Fragment> fragmentProvider;

  public CategoriesFragmentViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchFragmentContract get() {
    // The fragment is looked up again on every get() call, and nothing is cached here.
    return provideView(fragmentProvider.get());
  }

  public static CategoriesFragmentViewFactory create(Provider<Fragment> fragmentProvider) {
    return new CategoriesFragmentViewFactory(fragmentProvider);
  }

  public static SearchFragmentContract provideView(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(SearchViewModule.Companion.provideView(fragment));
  }
}
