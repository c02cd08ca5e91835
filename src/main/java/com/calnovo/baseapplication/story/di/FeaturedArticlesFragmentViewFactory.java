/*
 * Supplies a FeaturedArticlesView by taking a Fragment from the injected provider on every get()
 * and handing it to the module's static provider method. Nothing is cached, so each call asks the
 * module again, and a null result throws NullPointerException instead of being returned.
 */
package com.calnovo.baseapplication.story.di;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesView;

import javax.inject.Provider;

public final class FeaturedArticlesFragmentViewFactory implements Provider<FeaturedArticlesView> {
  /**
   * Resolved anew on each get(); the factory never keeps the Fragment itself.
   */
  private final Provider<Fragment> fragmentProvider;

  public FeaturedArticlesFragmentViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static FeaturedArticlesFragmentViewFactory create(Provider<Fragment> fragmentProvider) {
    return new FeaturedArticlesFragmentViewFactory(fragmentProvider);
  }

  /**
   * Delegates to ArticlesFragmentModule; the result passes through dagger.internal.Preconditions.checkNotNullFromProvides before being returned.
   */
  public static FeaturedArticlesView provideView(Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ArticlesFragmentModule.Companion.provideView(fragment));
  }

  @Override
  public FeaturedArticlesView get() {
    return provideView(fragmentProvider.get());
  }
}
