/*
 * Sets the presenter field of a LibrarySortBottomSheet to a SortingSelector taken from its
 * provider. The static injectPresenter can also assign an instance that is already built.
 */
package com.calnovo.baseapplication.library.presentation.view.custom;

import javax.inject.Provider;

import com.calnovo.baseapplication.library.presentation.view.SortingSelector;

public final class LibrarySortBottomSheetMembersInjector implements dagger.MembersInjector<LibrarySortBottomSheet> {
  private final Provider<SortingSelector> presenterProvider;

  public LibrarySortBottomSheetMembersInjector(Provider<SortingSelector> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<LibrarySortBottomSheet> create(
      Provider<SortingSelector> presenterProvider) {
    return new LibrarySortBottomSheetMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibrarySortBottomSheet instance) {
    // A value is requested from the provider each time members are injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LibrarySortBottomSheet instance, SortingSelector presenter) {
    // Assigns the field directly, so LibrarySortBottomSheet must keep presenter visible within
    // this package.
    instance.presenter = presenter;
  }
}
