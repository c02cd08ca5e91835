/*
 * Supplies a SearchResultsView typed to StoryView items. get() resolves the Fragment from the
 * stored provider and delegates to StoriesResultsModule's companion provideView. Dagger's
 * checkNotNullFromProvides throws a NullPointerException if the module returns null. create and
 * the static provideView allow use without an instance.
 */
package com.calnovo.baseapplication.search.di;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsView;

import content.feed.StoryView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoriesResultsViewFactory implements Provider<SearchResultsView<StoryView>> {
  private final Provider<Fragment> fragmentProvider;

  public StoriesResultsViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchResultsView<StoryView> get() {
    // Every call resolves the fragment again; no view is stored between calls.
    return provideView(fragmentProvider.get());
  }

  public static StoriesResultsViewFactory create(Provider<Fragment> fragmentProvider) {
    return new StoriesResultsViewFactory(fragmentProvider);
  }

  public static SearchResultsView<StoryView> provideView(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(StoriesResultsModule.Companion.provideView(fragment));
  }
}
