/*
 * Fills a DownloaderService's presenter and network-change receiver from two Providers under
 * Dagger's MembersInjector contract; each injectMembers call asks both Providers again, so whether
 * instances are shared depends on how they are bound.
 */
package com.calnovo.sdk.presentation.download.view.service;

import com.calnovo.sdk.data.connectivity.NetworkChangeReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloaderService_MembersInjector implements MembersInjector<DownloaderService> {
  private final Provider<DownloaderServiceContract.UserActionsListener> presenterProvider;

  private final Provider<NetworkChangeReceiver> networkChangeReceiverProvider;

  public DownloaderService_MembersInjector(
      Provider<DownloaderServiceContract.UserActionsListener> presenterProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider) {
    this.presenterProvider = presenterProvider;
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
  }

  public static MembersInjector<DownloaderService> create(
      Provider<DownloaderServiceContract.UserActionsListener> presenterProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider) {
    return new DownloaderService_MembersInjector(presenterProvider, networkChangeReceiverProvider);
  }

  @Override
  public void injectMembers(DownloaderService instance) {
    // The presenter is resolved and assigned before the receiver is requested, so a Provider that
    // throws here leaves the receiver field unset.
    injectPresenter(instance, presenterProvider.get());
    injectNetworkChangeReceiver(instance, networkChangeReceiverProvider.get());
  }

  /**
   * Static so a caller already holding a presenter can set the field without a Provider; it writes
   * the field directly, so that field must stay visible to this package.
   */
  public static void injectPresenter(
      DownloaderService instance, DownloaderServiceContract.UserActionsListener presenter) {
    instance.presenter = presenter;
  }

  public static void injectNetworkChangeReceiver(DownloaderService instance,
      NetworkChangeReceiver networkChangeReceiver) {
    instance.networkChangeReceiver = networkChangeReceiver;
  }
}
