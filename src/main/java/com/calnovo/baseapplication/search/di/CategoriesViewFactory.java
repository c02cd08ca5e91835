/*
 * Supplies a CategoriesView for injection by passing the provider's current Fragment to
 * CategoriesModule's companion provideView. The static provideView throws a NullPointerException
 * instead of handing out a null view. create wraps a fragment provider in a new factory.
 */
package com.calnovo.baseapplication.search.di;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoriesViewFactory implements Provider<CategoriesView> {
  private final Provider<Fragment> fragmentProvider;

  public CategoriesViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CategoriesView get() {
    // The fragment is looked up on each call, and no view is kept between calls.
    return provideView(fragmentProvider.get());
  }

  public static CategoriesViewFactory create(Provider<Fragment> fragmentProvider) {
    return new CategoriesViewFactory(fragmentProvider);
  }

  public static CategoriesView provideView(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(CategoriesModule.Companion.provideView(fragment));
  }
}
