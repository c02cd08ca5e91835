/*
 * Supplies the LibraryView for the library screen by taking a Fragment from the injected provider
 * and passing it to the companion's provideView in LibraryModule. The static provideView can also
 * be called directly when a Fragment is already at hand.
 */
package com.calnovo.baseapplication.library.di;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.library.presentation.view.LibraryView;

import javax.inject.Provider;


public final class LibraryFragmentViewFactory implements Provider {

  private final javax.inject.Provider<Fragment> fragmentProvider;

  public LibraryFragmentViewFactory(javax.inject.Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static LibraryFragmentViewFactory create(javax.inject.Provider<Fragment> fragmentProvider) {
    return new LibraryFragmentViewFactory(fragmentProvider);
  }

  public static LibraryView provideView(Fragment fragment) {
    // A null result from the module method throws NullPointerException here, so callers of get()
    // never receive a null view.
    return dagger.internal.Preconditions.checkNotNullFromProvides(LibraryModule.Companion.provideView(fragment));
  }

  @Override
  public LibraryView get() {
    return provideView(fragmentProvider.get());
  }
}
