/*
 * Declares the events a download engine reports as it works. Each per-issue event carries both the
 * publication id and the issue id, so one listener can follow several issues at once.
 */
package com.calnovo.sdk.domain.download

import com.calnovo.sdk.presentation.download.PausedStatus

/**
 * What the downloader engine reports while it works through the download queue.
 */
interface DownloaderStatusCallback {
    fun onIssueStarted(publicationId: Int, issueId: Int, month: Long)
    fun onIssueStopped(publicationId: Int, issueId: Int)
    fun onIssueCompleted(publicationId: Int, issueId: Int, month: Long)
    fun onProgressChanged(publicationId: Int, issueId: Int, progress: Float, file: String)
    fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageId: Int)
    fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int)
    fun onStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, pageId: Int)
    fun onStoryAdCompleted(publicationId: Int, issueId: Int, storyId: Int, adId: Int, pageId: Int)
    fun onAllStoriesCompleted(publicationId: Int, issueId: Int)
    fun onPaused(publicationId: Int, issueId: Int, pausedStatus: PausedStatus)
    fun onError(publicationId: Int, issueId: Int, exception: Exception)
    /**
     * Takes no ids, so it cannot refer to a single issue and reports on the engine's work as a
     * whole.
     */
    fun onFinished()
}
