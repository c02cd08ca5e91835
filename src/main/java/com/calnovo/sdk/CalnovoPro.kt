/*
 * This is the process-wide entry point. initialize must run once: it stores both configurations
 * and the optional language client, and builds the single SdkManager that sdk() then returns. The
 * downloader helpers forward to that manager's engine and do nothing before initialization.
 */
package com.calnovo.sdk

import android.app.Application
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

object CalnovoPro {

    private var instance: CalnovoProSDK? = null

    internal var apiConfiguration: CalnovoApiConfiguration? = null

    internal var configuration: CalnovoConfiguration? = null

    internal var firebaseNaturalLanguage: FirebaseNaturalLanguage? = null

    fun initialize(application: Application, calnovoApiConfiguration: CalnovoApiConfiguration,
                   calnovoConfiguration: CalnovoConfiguration,
                   firebaseNaturalLanguage: FirebaseNaturalLanguage? = null) {
        // A second initialize call throws rather than replace the existing manager. The fields
        // below are set first, so they already hold values while SdkManager's constructor runs.
        if (instance != null) {
            throw IllegalStateException("The Calnovo SDK is already instantiated!")
        }
        this.apiConfiguration = calnovoApiConfiguration
        this.configuration = calnovoConfiguration
        this.firebaseNaturalLanguage = firebaseNaturalLanguage
        instance = SdkManager(application, calnovoApiConfiguration, calnovoConfiguration,
                firebaseNaturalLanguage)
    }

    fun sdk(): CalnovoProSDK {
        // Throws SdkNotInitialized instead of returning null when initialize has not run.
        return instance ?: throw CalnovoErrorType.SdkNotInitialized()
    }

    fun startDownloader() {
        instance?.engine?.startDownloader()
    }

    fun registerDownloadListener(downloaderListener: DownloaderListener) {
        instance?.engine?.registerDownloaderStatus(downloaderListener)
    }

    fun unregisterDownloadListener(downloaderListener: DownloaderListener) {
        instance?.engine?.unregisterDownloaderStatus(downloaderListener)
    }
}
