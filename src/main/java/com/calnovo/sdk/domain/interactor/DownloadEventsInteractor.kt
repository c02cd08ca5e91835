/*
 * Turns downloader progress into event objects and posts each one on the default EventBus
 * instance, so any subscriber in the app can react without holding a reference to the downloader.
 * Each method builds a single event from its arguments and posts it. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.presentation.download.event.DownloadAllPdfPagesCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadAllStoriesCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadErrorEvent
import com.calnovo.sdk.presentation.download.event.DownloadFinishedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueStartedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueStoppedEvent
import com.calnovo.sdk.presentation.download.event.DownloadPausedEvent
import com.calnovo.sdk.presentation.download.event.DownloadPdfPageCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadProgressEvent
import com.calnovo.sdk.presentation.download.event.DownloadStoryAdCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadStoryCompletedEvent

import org.greenrobot.eventbus.EventBus

import javax.inject.Inject

class DownloadEventsInteractor @Inject constructor() {

    fun notifyDownloadFinished() {
        // DownloadFinishedEvent is posted without being constructed, so every subscriber receives
        // the same shared instance.
        EventBus.getDefault().post(DownloadFinishedEvent)
    }

    fun notifyIssueStopped(issueId: Int, mode: Int) {
        val event = DownloadIssueStoppedEvent(issueId, mode)
        EventBus.getDefault().post(event)
    }

    fun notifyPaused(issueId: Int, mode: Int) {
        EventBus.getDefault().post(DownloadPausedEvent(issueId, mode))
    }

    fun notifyIssueStarted(issueId: Int, mode: Int) {
        val event = DownloadIssueStartedEvent(issueId, mode)
        EventBus.getDefault().post(event)
    }

    fun notifyIssueCompleted(issueId: Int, mode: Int, sizeInBytes: Long, timeInSeconds: Int) {
        val event = DownloadIssueCompletedEvent(issueId, mode, sizeInBytes)
        EventBus.getDefault().post(event)
    }

    fun notifyStoryCompleted(issueId: Int, storyId: Int, progress: Int, total: Int) {
        val event = DownloadStoryCompletedEvent(issueId, storyId, progress, total)
        EventBus.getDefault().post(event)
    }

    fun notifyStoryAdCompleted(issueId: Int, total: Int, progress: Int, advertId: Int, progressWithoutAds: Int) {
        // Arguments go into the event in the same order as the parameters, with total before
        // progress. Callers must keep that order, because every argument is an Int and a swap
        // would still compile. progressWithoutAds travels alongside progress, so subscribers get
        // both counts.
        val event = DownloadStoryAdCompletedEvent(issueId, total, progress, advertId, progressWithoutAds)
        EventBus.getDefault().post(event)
    }

    fun notifyAllStoriesCompleted(issueId: Int, total: Int) {
        val event = DownloadAllStoriesCompletedEvent(issueId, total)
        EventBus.getDefault().post(event)
    }

    fun onPdfPageCompleted(issueId: Int, total: Int, progress: Int, pageNumber: Int) {
        val event = DownloadPdfPageCompletedEvent(issueId, total, pageNumber)
        EventBus.getDefault().post(event)
    }

    fun onAllPdfPagesCompleted(issueId: Int, total: Int) {
        val event = DownloadAllPdfPagesCompletedEvent(issueId, total)
        EventBus.getDefault().post(event)
    }

    fun notifyError(issueId: Int, mode: Int, exception: Exception) {
        // Subscribers receive the exception object itself, not only its message, so they can
        // inspect its type and cause.
        EventBus.getDefault().post(DownloadErrorEvent(issueId, mode, exception))
    }

    fun notifyProgressChanged( issueId: Int, mode: Int, progress: Float, file: String) {
        // Progress is a Float here, unlike the Int counters in the story and page events. The file
        // string travels with it, so subscribers know which file the value refers to.
        EventBus.getDefault().post(DownloadProgressEvent(issueId, mode, progress, file))
    }

}
