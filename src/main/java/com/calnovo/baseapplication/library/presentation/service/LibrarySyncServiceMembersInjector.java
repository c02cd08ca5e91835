/*
 * Dagger members injector for LibrarySyncService. It takes a presenter from the provider on each
 * injectMembers call and writes it into the service's package-private presenter field. That field
 * access only works because this class is in the same package as the service.
 */
package com.calnovo.baseapplication.library.presentation.service;

import com.calnovo.baseapplication.library.presentation.view.LibraryServicePresenterView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LibrarySyncServiceMembersInjector implements MembersInjector<LibrarySyncService> {
  private final javax.inject.Provider<LibraryServicePresenterView> presenterProvider;

  public LibrarySyncServiceMembersInjector(
      javax.inject.Provider<LibraryServicePresenterView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibrarySyncService> create(
      javax.inject.Provider<LibraryServicePresenterView> presenterProvider) {
    return new LibrarySyncServiceMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibrarySyncService instance) {
    // A fresh get() is made on every injection, so the scope of the binding decides whether
    // services share one presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LibrarySyncService instance,
      LibraryServicePresenterView presenter) {
    instance.presenter = presenter;
  }
}
