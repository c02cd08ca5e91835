/*
 * Maps a Fragment to a StorefrontView. get() takes the Fragment from its provider and hands it to
 * HomeFragmentModule.Companion.provideView, and the static provideView rejects a null result with
 * NullPointerException. The factory holds no module instance because the provide method is reached
 * through the companion.
 */
package com.calnovo.baseapplication.home.di;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import storefront.StorefrontView;

public final class FragmentViewFactory implements Provider {
  private final Provider<Fragment> fragmentProvider;

  public FragmentViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static FragmentViewFactory create(Provider<Fragment> fragmentProvider) {
    return new FragmentViewFactory(fragmentProvider);
  }

  public static StorefrontView provideView(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(HomeFragmentModule.Companion.provideView(fragment));
  }

  @Override
  public StorefrontView get() {
    return provideView(fragmentProvider.get());
  }
}
