/*
 * Builds a NetworkChangeReceiver from a download-service interactor, a bookmark interactor and
 * coroutine dispatchers, each drawn from its own Provider. The factory keeps the three providers
 * from construction. Each get() call asks every provider once and passes the results to
 * newInstance, so every call yields a new receiver.
 */
package com.calnovo.sdk.data.connectivity;

import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;

import javax.inject.Provider;

import coroutine.CalnovoCoroutineDispatchers;

public final class NetworkChangeReceiver_Factory implements Provider {
  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider;

  public NetworkChangeReceiver_Factory(
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider) {
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  public static NetworkChangeReceiver_Factory create(
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider) {
    return new NetworkChangeReceiver_Factory(downloadServiceInteractorProvider, bookmarkInteractorProvider, coroutineDispatchersProvider);
  }

  /**
   * This direct construction path takes dependencies that are already resolved, so it can be used
   * without any providers; get() also goes through it.
   */
  public static NetworkChangeReceiver newInstance(DownloadServiceInteractor downloadServiceInteractor,
      BookmarkInteractor bookmarkInteractor, CalnovoCoroutineDispatchers coroutineDispatchers) {
    return new NetworkChangeReceiver(downloadServiceInteractor, bookmarkInteractor, coroutineDispatchers);
  }

  @Override
  public NetworkChangeReceiver get() {
    // Arguments are resolved in constructor order: the download interactor, then the bookmark
    // interactor, then the dispatchers. Whether each provider returns a fresh or a shared object
    // is up to that provider.
    return newInstance(downloadServiceInteractorProvider.get(), bookmarkInteractorProvider.get(), coroutineDispatchersProvider.get());
  }
}
