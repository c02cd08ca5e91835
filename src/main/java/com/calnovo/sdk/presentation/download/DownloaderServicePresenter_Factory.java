/*
 * Supplies DownloaderServicePresenter objects through the javax.inject Provider interface. The
 * factory holds six providers: the service actions, three interactors (downloader, downloader
 * listener and download events), the notification repository and the preferences. The public
 * constructor and create() build the factory the same way and neither one calls a provider. get()
 * resolves each provider once per call and passes the results, in a fixed order, to newInstance,
 * which runs the presenter constructor. Callers that already have the six dependencies can call
 * newInstance directly and skip the providers.
 */
package com.calnovo.sdk.presentation.download;

import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.domain.interactor.DownloadEventsInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;
import com.calnovo.sdk.domain.repository.NotificationRepository;
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract;

import javax.inject.Provider;

public final class DownloaderServicePresenter_Factory implements Provider<DownloaderServicePresenter> {
    /**
     * Each of these providers is resolved only inside get(). Resolved values are never cached on
     * the factory, so every get() asks all six providers again.
     */
    private final Provider<DownloaderServiceContract.ServiceActions> serviceActionsProvider;
    private final Provider<DownloaderInteractor> downloaderInteractorProvider;
    private final Provider<DownloaderListenerInteractor> downloaderListenerInteractorProvider;
    private final Provider<DownloadEventsInteractor> downloadEventsInteractorProvider;
    private final Provider<NotificationRepository> notificationRepositoryProvider;
    private final Provider<CalnovoProPreferences> calnovoProPreferencesProvider;

    public DownloaderServicePresenter_Factory(
        Provider<DownloaderServiceContract.ServiceActions> serviceActionsProvider,
        Provider<DownloaderInteractor> downloaderInteractorProvider,
        Provider<DownloaderListenerInteractor> downloaderListenerInteractorProvider,
        Provider<DownloadEventsInteractor> downloadEventsInteractorProvider,
        Provider<NotificationRepository> notificationRepositoryProvider,
        Provider<CalnovoProPreferences> calnovoProPreferencesProvider
    ) {
        this.serviceActionsProvider = serviceActionsProvider;
        this.downloaderInteractorProvider = downloaderInteractorProvider;
        this.downloaderListenerInteractorProvider = downloaderListenerInteractorProvider;
        this.downloadEventsInteractorProvider = downloadEventsInteractorProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.calnovoProPreferencesProvider = calnovoProPreferencesProvider;
    }

    /**
     * Equivalent to calling the constructor. It only stores references, so passing an unready
     * provider is harmless until get() is first called.
     */
    public static DownloaderServicePresenter_Factory create(
        Provider<DownloaderServiceContract.ServiceActions> serviceActionsProvider,
        Provider<DownloaderInteractor> downloaderInteractorProvider,
        Provider<DownloaderListenerInteractor> downloaderListenerInteractorProvider,
        Provider<DownloadEventsInteractor> downloadEventsInteractorProvider,
        Provider<NotificationRepository> notificationRepositoryProvider,
        Provider<CalnovoProPreferences> calnovoProPreferencesProvider
    ) {
        return new DownloaderServicePresenter_Factory(
            serviceActionsProvider,
            downloaderInteractorProvider,
            downloaderListenerInteractorProvider,
            downloadEventsInteractorProvider,
            notificationRepositoryProvider,
            calnovoProPreferencesProvider
        );
    }

    /**
     * Takes dependencies that are already resolved, without providers, so it serves both get() and
     * any caller that builds the dependencies itself.
     */
    public static DownloaderServicePresenter newInstance(
        DownloaderServiceContract.ServiceActions serviceActions,
        DownloaderInteractor downloaderInteractor,
        DownloaderListenerInteractor downloaderListenerInteractor,
        DownloadEventsInteractor downloadEventsInteractor,
        NotificationRepository notificationRepository,
        CalnovoProPreferences calnovoProPreferences
    ) {
        return new DownloaderServicePresenter(serviceActions, downloaderInteractor, downloaderListenerInteractor, downloadEventsInteractor, notificationRepository,
            calnovoProPreferences);
    }

    @Override
    public DownloaderServicePresenter get() {
        // The providers are called in constructor-argument order, from service actions through to
        // preferences, and any exception thrown by one stops the presenter from being built.
        return newInstance(
            serviceActionsProvider.get(),
            downloaderInteractorProvider.get(),
            downloaderListenerInteractorProvider.get(),
            downloadEventsInteractorProvider.get(),
            notificationRepositoryProvider.get(),
            calnovoProPreferencesProvider.get()
        );
    }
}
