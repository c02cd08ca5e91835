/*
 * Dagger module for the download service that binds DownloaderServicePresenter as the user actions
 * listener and returns the injected Service as the service actions contract.
 */
package com.calnovo.sdk.di

import android.app.Service
import com.calnovo.sdk.presentation.download.DownloaderServicePresenter
import com.calnovo.sdk.presentation.download.view.service.DownloaderService
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class DownloaderServiceModule {

    @Binds
    abstract fun bindPresenter(presenter: DownloaderServicePresenter): DownloaderServiceContract.UserActionsListener

    companion object {
        @Provides
        fun provideActions(service: Service): DownloaderServiceContract.ServiceActions {
            // This casts to the concrete DownloaderService, so the binding works only when the
            // injected Service is that class.
            return service as DownloaderService
        }
    }
}
