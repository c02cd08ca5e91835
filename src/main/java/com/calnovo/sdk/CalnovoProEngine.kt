/*
 * Controls the background downloader: start and stop it, and add or remove status listeners. It
 * also holds Intents for the progress, completed, error and paused states.
 */
package com.calnovo.sdk

import android.content.Intent
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

interface CalnovoProEngine {
    /**
     * Errors are reported through onError when given; CalnovoPro.startDownloader passes none.
     */
    fun startDownloader(onError: ((CalnovoException) -> Unit)? = null)
    var downloadProgressPendingIntent: Intent?
    var downloadCompletedPendingIntent: Intent?
    var downloadErrorPendingIntent: Intent?
    var downloadPausedMobileDataPendingIntent: Intent?
    var downloadPausedNoInternetPendingIntent: Intent?
    fun stopDownloader()
    /**
     * CalnovoPro forwards its register and unregister calls here.
     */
    fun registerDownloaderStatus(listener: DownloaderListener)
    fun unregisterDownloaderStatus(listener: DownloaderListener)
}
