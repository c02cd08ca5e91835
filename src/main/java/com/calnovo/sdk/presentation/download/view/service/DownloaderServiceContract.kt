/*
 * Splits the downloader service in two. The Android side only enters and leaves the foreground.
 * The presenter side receives new requests, priority changes, listener changes and lifecycle
 * calls, and supplies the starting notification.
 */
package com.calnovo.sdk.presentation.download.view.service

import android.app.Notification
import com.calnovo.sdk.presentation.download.event.DownloadChangePriorityEvent
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

/**
 * Contract between the downloader service and its presenter.
 */
interface DownloaderServiceContract {

    /**
     * Only the service can enter the foreground, so the presenter asks it through these two calls.
     */
    interface ServiceActions {
        fun startForeground(notification: Notification)
        fun stopForeground()
    }

    interface UserActionsListener {
        fun onAddNewDownload(downloadIssueRequest: DownloadIssueRequest)
        fun onStartService()
        fun onResumeDownloads()
        fun getStartingNotification(): Notification
        fun getPendingDownloadsCount(): Int
        fun resumeDownloader()
        fun onStopCurrentDownload(): Boolean
        fun onRegisterListener(listener: DownloaderListener)
        fun onUnregisterListener(listener: DownloaderListener)
        fun onRepriorizeDownload(event: DownloadChangePriorityEvent)
        fun onDestroy()
    }
}
