/*
 * Fills in the two injected fields of a SyncLibraryActivity. injectMembers pulls a
 * LibraryPresenter and a LibrarySyncManager from their providers and passes each one to a static
 * helper that writes the field. The helpers can also be called directly with instances that are
 * already built.
 */
package com.calnovo.baseapplication.library.presentation.view.activity;

import com.calnovo.baseapplication.library.domain.LibrarySyncManager;

import javax.inject.Provider;

import app.navigation5.LibraryPresenter;

public final class SyncLibraryActivityMembersInjector implements dagger.MembersInjector<SyncLibraryActivity> {
  private final Provider<LibraryPresenter> presenterProvider;

  private final Provider<LibrarySyncManager> syncLibraryServiceRepositoryProvider;

  public SyncLibraryActivityMembersInjector(Provider<LibraryPresenter> presenterProvider,
      Provider<LibrarySyncManager> syncLibraryServiceRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.syncLibraryServiceRepositoryProvider = syncLibraryServiceRepositoryProvider;
  }

  public static dagger.MembersInjector<SyncLibraryActivity> create(Provider<LibraryPresenter> presenterProvider,
      Provider<LibrarySyncManager> syncLibraryServiceRepositoryProvider) {
    return new SyncLibraryActivityMembersInjector(presenterProvider, syncLibraryServiceRepositoryProvider);
  }

  @Override
  public void injectMembers(SyncLibraryActivity instance) {
    // The providers are queried on every injectMembers call, so whether instances are shared
    // depends on the providers. The presenter is always assigned before the sync manager.
    injectPresenter(instance, presenterProvider.get());
    injectSyncLibraryServiceRepository(instance, syncLibraryServiceRepositoryProvider.get());
  }

  public static void injectPresenter(SyncLibraryActivity instance, LibraryPresenter presenter) {
    // Assigns the field directly, so SyncLibraryActivity must keep presenter visible within this
    // package.
    instance.presenter = presenter;
  }

  public static void injectSyncLibraryServiceRepository(SyncLibraryActivity instance,
      LibrarySyncManager syncLibraryServiceRepository) {
    // Stored in the activity's syncLibraryServiceRepository field, even though the value's type is
    // LibrarySyncManager.
    instance.syncLibraryServiceRepository = syncLibraryServiceRepository;
  }
}
