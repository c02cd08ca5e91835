/*
 * Supplies a SortingOptionsView built from the current Fragment. It follows the same provider
 * pattern as the LibraryView factory, but it delegates to the companion in LibraryFragmentModule,
 * not LibraryModule.
 */
package com.calnovo.baseapplication.library.di;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.library.presentation.view.SortingOptionsView;

import javax.inject.Provider;


public final class LibrarySecondaryViewFactory implements Provider {

  private final javax.inject.Provider<Fragment> fragmentProvider;

  public LibrarySecondaryViewFactory(javax.inject.Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static LibrarySecondaryViewFactory create(javax.inject.Provider<Fragment> fragmentProvider) {
    return new LibrarySecondaryViewFactory(fragmentProvider);
  }

  public static SortingOptionsView provideView(Fragment fragment) {
    // Dagger's precondition turns a null from the module method into a NullPointerException
    // instead of passing it on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(LibraryFragmentModule.Companion.provideView(fragment));
  }

  @Override
  public SortingOptionsView get() {
    return provideView(fragmentProvider.get());
  }
}
