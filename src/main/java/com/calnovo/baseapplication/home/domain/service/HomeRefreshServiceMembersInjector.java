/*
 * Fills the networkChangeReceiver and archiveInteractor fields of a HomeRefreshService.
 * injectMembers resolves a ConnectivityReceiver, then an ArchiveInteractor, from the providers and
 * assigns them through the two static inject methods. Those methods write the fields directly, so
 * the fields must stay non-private and visible from this package. Either static method can also be
 * called on its own to set a single field.
 */
package com.calnovo.baseapplication.home.domain.service;

import javax.inject.Provider;

import com.calnovo.baseapplication.library.domain.ArchiveInteractor;
import app.network.ConnectivityReceiver;
import dagger.MembersInjector;
public final class HomeRefreshServiceMembersInjector implements MembersInjector<HomeRefreshService> {
  private final Provider<ConnectivityReceiver> networkChangeReceiverProvider;

  private final Provider<ArchiveInteractor> archiveInteractorProvider;

  public HomeRefreshServiceMembersInjector(
      Provider<ConnectivityReceiver> networkChangeReceiverProvider,
      Provider<ArchiveInteractor> archiveInteractorProvider) {
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
    this.archiveInteractorProvider = archiveInteractorProvider;
  }

  public static MembersInjector<HomeRefreshService> create(
      Provider<ConnectivityReceiver> networkChangeReceiverProvider,
      Provider<ArchiveInteractor> archiveInteractorProvider) {
    return new HomeRefreshServiceMembersInjector(networkChangeReceiverProvider, archiveInteractorProvider);
  }

  /**
   * The receiver is set first and the archive interactor second. Each provider is resolved on
   * every call, so injecting twice replaces both fields.
   */
  @Override
  public void injectMembers(HomeRefreshService instance) {
    injectNetworkChangeReceiver(instance, networkChangeReceiverProvider.get());
    injectArchiveInteractor(instance, archiveInteractorProvider.get());
  }

  public static void injectNetworkChangeReceiver(HomeRefreshService instance,
      ConnectivityReceiver networkChangeReceiver) {
    instance.networkChangeReceiver = networkChangeReceiver;
  }

  public static void injectArchiveInteractor(HomeRefreshService instance,
      ArchiveInteractor archiveInteractor) {
    instance.archiveInteractor = archiveInteractor;
  }
}
