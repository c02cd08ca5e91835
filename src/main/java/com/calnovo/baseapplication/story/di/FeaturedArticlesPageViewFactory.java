/*
 * Builds an ExploreArticlesView from the Fragment supplied by its provider, resolving that
 * Fragment on each get() call and delegating construction to a module. Callers that already hold a
 * Fragment can call provideView directly and skip the provider.
 */
package com.calnovo.baseapplication.story.di;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.story.presentation.view.ExploreArticlesView;

import javax.inject.Provider;

public final class FeaturedArticlesPageViewFactory
    implements Provider<ExploreArticlesView> {
  private final Provider<Fragment> fragmentProvider;

  public FeaturedArticlesPageViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static FeaturedArticlesPageViewFactory create(Provider<Fragment> fragmentProvider) {
    return new FeaturedArticlesPageViewFactory(fragmentProvider);
  }

  /**
   * Delegates to NewsFragmentModule, even though the class name says featured articles; the result
   * passes through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static ExploreArticlesView provideView(Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NewsFragmentModule.Companion.provideView(fragment));
  }

  @Override
  public ExploreArticlesView get() {
    // Each call fetches the Fragment first, so a failure in the provider surfaces before the
    // module runs.
    return provideView(fragmentProvider.get());
  }
}
