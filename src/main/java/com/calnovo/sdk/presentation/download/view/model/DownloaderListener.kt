/*
 * Callback set through which the downloader reports each issue's lifecycle, per-item progress and
 * the end of all queued work.
 */
package com.calnovo.sdk.presentation.download.view.model

/**
 * Receives the download progress of issues; ids are (publicationId, issueId).
 */
interface DownloaderListener {
    fun onIssueStarted(publicationId: Int, issueId: Int)
    fun onIssueStopped(publicationId: Int, issueId: Int)
    fun onIssueCompleted(publicationId: Int, issueId: Int)
    fun onError(publicationId: Int, issueId: Int, e: Exception)
    /**
     * Named pubId here, but it carries the same publication id as the other callbacks.
     */
    fun onPause(pubId: Int, issueId: Int)
    fun onProgressChanged(pubId: Int, issueId: Int, issuePercent: Float, file: String)
    fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int)
    fun onAllStoriesCompleted(publicationId: Int, issueId: Int)
    /**
     * Takes no ids: it concerns the downloader as a whole, not one issue.
     */
    fun onFinished()
    fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageIndex: Int)
    fun onStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, pageId: Int)
}
