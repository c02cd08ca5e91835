/*
 * Client entry to the downloader: queues issue requests, resumes or stops work and adds or removes
 * progress listeners.
 */
package com.calnovo.sdk.presentation.download.view.service

import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

/**
 * Starts and binds the downloader service and hands it requests and listeners.
 */
interface DownloaderLauncher {
    fun download(downloadIssueRequest: DownloadIssueRequest)
    fun resumeDownloads()
    /**
     * The only call here that returns an outcome, as a Boolean.
     */
    fun stopCurrentDownload(): Boolean
    fun registerDownloaderStatus(listener: DownloaderListener)
    fun unregisterDownloaderStatus(listener: DownloaderListener)
}
