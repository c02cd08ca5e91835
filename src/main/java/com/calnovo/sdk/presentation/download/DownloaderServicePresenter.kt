/*
 * Connects the download service to the downloader. Service actions such as adding, resuming,
 * stopping or reprioritising downloads and registering listeners are forwarded to
 * DownloaderInteractor, and the presenter registers itself in init as that interactor's status
 * callback. Each status callback is passed on to the listener interactor and usually to the events
 * interactor too. When notifications are enabled in preferences, a callback also updates
 * notifications and the service's foreground state. The counters and cached issue below are shared
 * across callbacks to drop repeated progress updates and to fill notifications, and onFinished
 * resets them. After onDestroy the view is cleared, so later service calls do nothing.
 */
package com.calnovo.sdk.presentation.download

import android.app.Notification
import android.util.Log
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.domain.download.DownloaderStatusCallback
import com.calnovo.sdk.domain.interactor.DownloadEventsInteractor
import com.calnovo.sdk.domain.interactor.DownloaderInteractor
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor
import com.calnovo.sdk.domain.repository.NotificationRepository
import com.calnovo.sdk.presentation.download.event.DownloadChangePriorityEvent
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.download.view.model.IssueView
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract
import javax.inject.Inject

private val TAG: String = DownloaderServicePresenter::class.java.simpleName

class DownloaderServicePresenter @Inject constructor(
        view: DownloaderServiceContract.ServiceActions?,
        private val downloaderInteractor: DownloaderInteractor,
        private val downloaderListenerInteractor: DownloaderListenerInteractor,
        private val downloadEventsInteractor: DownloadEventsInteractor,
        private val notificationRepository: NotificationRepository,
        private val calnovoProPreferences: CalnovoProPreferences
) : DownloaderServiceContract.UserActionsListener, DownloaderStatusCallback {

    /*******************  START VARIABLE DEFINITION  ******************/

    private var serviceActions: DownloaderServiceContract.ServiceActions? = view
    /**
     * Incremented once per completed issue and reset to 0 only in onFinished, so it counts
     * completions within one downloader run.
     */
    private var completedIssues: Int = 0
    /**
     * Snapshot of the pending download count, taken each time an issue starts.
     */
    private var totalIssues: Int = 0
    /**
     * Integer part of the last forwarded progress value, used with lastIssue to skip updates that
     * do not change it.
     */
    private var lastProgress: Int = 0
    /**
     * Starts at 0 and is set to -1 by onFinished. It is written by both onIssueStarted and
     * onProgressChanged.
     */
    private var lastIssue: Int = 0
    /**
     * Cached issue details, reloaded only when onIssueStarted sees an issue id different from
     * lastIssue. It may stay null when the downloader has no data for the issue.
     */
    private var currentIssue: IssueView? = null

    /*******************  END VARIABLE DEFINITION  *******************/

    init {
        // Registering in init means status events reach this presenter from construction onward;
        // onDestroy removes the registration.
        setupDownloader()
    }

    override fun onAddNewDownload(downloadIssueRequest: DownloadIssueRequest) {
        // Foreground is entered before the request is queued, and only when notifications are
        // enabled.
        if (isNotificationsEnabled()) {
            serviceActions?.startForeground(getStartingNotification())
        }

        addNewDownload(downloadIssueRequest)
    }

    private fun addNewDownload(downloadIssueRequest: DownloadIssueRequest) {
        // A rejected request goes through onError, like a downloader error, and startDownloads is
        // not called.
        if (downloaderInteractor.addNewDownload(downloadIssueRequest)) {
            downloaderInteractor.startDownloads()
        } else {
            onError(downloadIssueRequest.publicationId,
                    downloadIssueRequest.issueId,
                    CalnovoErrorType.InternalError("Error downloading PublicationId: ${downloadIssueRequest.publicationId} IssueId: ${downloadIssueRequest.issueId}"))
        }
    }

    override fun onStartService() {
        serviceActions?.startForeground(getStartingNotification())
        serviceActions?.stopForeground()
    }

    override fun onResumeDownloads() {
        // With no pending downloads, this neither enters foreground nor touches the downloader.
        if (getPendingDownloadsCount() > 0) {
            if (isNotificationsEnabled()) {
                serviceActions?.startForeground(getStartingNotification())
            }

            resumeDownloader()
        }
    }

    override fun getStartingNotification(): Notification = notificationRepository.getStartingNotification()

    override fun getPendingDownloadsCount(): Int = downloaderInteractor.getPendingDownloadsCount()

    override fun resumeDownloader() {
        downloaderInteractor.startDownloads()
    }

    override fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageId: Int) {
        downloaderListenerInteractor.notifyOnPdfPageCompleted(publicationId, issueId, pageId)
        // The legacy id comes from the cached issue and falls back to 0 when no issue details were
        // loaded.
        downloadEventsInteractor.onPdfPageCompleted(publicationId, issueId, currentIssue?.issueLegacyId ?: 0, pageId)
    }

    override fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int) {
        downloaderListenerInteractor.notifyOnAllPagesCompleted(publicationId, issueId)
        downloadEventsInteractor.onAllPdfPagesCompleted(publicationId, issueId)
    }

    override fun onStopCurrentDownload(): Boolean {
        if (isNotificationsEnabled()) {
            notificationRepository.dismissNotifications()
            serviceActions?.stopForeground()
        }

        // Notifications are dismissed before the stop is requested; the interactor's result is
        // returned unchanged.
        return downloaderInteractor.stopCurrentDownload()
    }

    override fun onAllStoriesCompleted(publicationId: Int, issueId: Int) {
        downloaderListenerInteractor.notifyOnAllStoriesCompleted(publicationId, issueId)
        downloadEventsInteractor.notifyAllStoriesCompleted(publicationId, issueId)
    }

    override fun onStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, pageId: Int) {
        downloaderListenerInteractor.notifyOnStoryCompleted(publicationId, issueId, storyId, pageId)
        downloadEventsInteractor.notifyStoryCompleted(publicationId, issueId, storyId, pageId)
    }

    override fun onStoryAdCompleted(publicationId: Int, issueId: Int, storyId: Int, adId: Int, pageId: Int) {
        // Ad completions go only to the events interactor; registered listeners are not told.
        downloadEventsInteractor.notifyStoryAdCompleted(publicationId, issueId, storyId, adId, pageId)
    }

    override fun onRegisterListener(listener: DownloaderListener) {
        downloaderListenerInteractor.add(listener)
    }

    override fun onUnregisterListener(listener: DownloaderListener) {
        downloaderListenerInteractor.remove(listener)
    }

    override fun onDestroy() {
        serviceActions?.stopForeground()
        serviceActions = null
        // This runs after serviceActions is cleared, so any callback it triggers before the status
        // callback is removed skips every service call.
        downloaderInteractor.stopCurrentDownload()
        downloaderInteractor.setStatusCallback(null)
    }

    private fun setupDownloader() {
        downloaderInteractor.setStatusCallback(this)
    }

    override fun onIssueStarted(publicationId: Int, issueId: Int, month: Long) {
        // Issue details are fetched only when the issue changes, not on every restart of the same
        // issue.
        if (lastIssue != issueId) {
            lastIssue = issueId
            currentIssue = getIssueInformation(issueId)
        }

        // For example, 3 pending and 1 already completed gives a progress notification showing 1
        // of 3.
        totalIssues = getPendingDownloadsCount()
        downloaderListenerInteractor.notifyOnIssueStarted(publicationId, issueId)
        downloadEventsInteractor.notifyIssueStarted(publicationId, issueId)
        // Every other pending download is reported as paused each time an issue starts.
        pauseAllIssuesButOne(publicationId, issueId)

        if (isNotificationsEnabled()) {
            notificationRepository.dismissErrorNotification()
            notificationRepository.dismissPausedNotification()
            // When the issue details could not be loaded, no progress notification is shown.
            with(currentIssue) {
                this?.let {
                    notificationRepository.showProgressNotification(it.name, it.publicationName, it.coverImage, completedIssues, totalIssues)
                }
            }
        }
    }

    override fun onIssueStopped(publicationId: Int, issueId: Int) {
        downloaderListenerInteractor.notifyOnIssueStopped(publicationId, issueId)
        downloadEventsInteractor.notifyIssueStopped(publicationId, issueId)
        pauseAllIssuesButOne(publicationId, issueId)

        if (isNotificationsEnabled()) {
            notificationRepository.dismissErrorNotification()
            notificationRepository.dismissPausedNotification()
        }
    }

    /*This method goes through pending downloads, by priority, and notify all of them,
    * but the current one, that this download is paused until changing issue in foreground
    * or background
    **/
    private fun pauseAllIssuesButOne(publicationId: Int, issueId: Int) {
        // A pending entry is skipped only when both its publicationId and issueId match. For
        // example, with pending (1,10), (1,11) and (2,10) and current (1,10), only (1,11) and
        // (2,10) are reported as paused.
        val pendingDownloads = downloaderInteractor.getPendingDownloads()
        pendingDownloads.filter {
            !(it.publicationId == publicationId && it.issueId == issueId)
        }.forEach {
            downloadEventsInteractor.notifyPaused(it.publicationId, it.issueId)
            downloaderListenerInteractor.notifyOnPause(it.publicationId, it.issueId)
        }
    }

    override fun onProgressChanged(publicationId: Int, issueId: Int, progress: Float, file: String) {
        // For example, progress 42.3 then 42.9 on the same issue both truncate to 42, so the
        // second update is dropped, while 43.1 is forwarded. A change of issue always gets
        // through.
        if (lastIssue != issueId || lastProgress != progress.toInt()) {
            lastIssue = issueId
            lastProgress = progress.toInt()
            downloaderListenerInteractor.notifyOnProgressChanged(publicationId, issueId, progress, file)
            downloadEventsInteractor.notifyProgressChanged(publicationId, issueId, progress, file)

            if (isNotificationsEnabled()) {
                notificationRepository.updateProgressNotification(lastProgress, completedIssues, totalIssues)
            }
        }
    }

    override fun onIssueCompleted(publicationId: Int, issueId: Int, month: Long) {
        // Incremented before notifying, so the events interactor and the completed notification
        // receive a count that includes this issue.
        completedIssues++
        downloaderListenerInteractor.notifyOnIssueCompleted(publicationId, issueId)
        downloadEventsInteractor.notifyIssueCompleted(publicationId, issueId, month, completedIssues)

        if (isNotificationsEnabled()) {
            notificationRepository.dismissErrorNotification()
            notificationRepository.dismissPausedNotification()
            notificationRepository.showDownloadCompletedNotification(completedIssues)
        }
    }

    override fun onPaused(publicationId: Int, issueId: Int, pausedStatus: PausedStatus) {
        downloaderListenerInteractor.notifyOnPause(publicationId, issueId)
        downloadEventsInteractor.notifyPaused(publicationId, issueId)
        pauseAllIssuesButOne(publicationId, issueId)

        if (isNotificationsEnabled()) {
            with(notificationRepository) {
                // Paused statuses other than these two show no paused notification, but the
                // progress notification is still dismissed and foreground is still left.
                when (pausedStatus) {
                    PausedStatus.MOBILE_DATA_NOT_ENABLED -> showPausedNoDataNotification()
                    PausedStatus.NO_INTERNET_CONNECTION -> showPausedNoConnectionNotification()
                    else -> {}
                }

                dismissProgressNotification()
                serviceActions?.stopForeground()
            }
        }
    }

    override fun onError(publicationId: Int, issueId: Int, exception: Exception) {
        Log.w(TAG, "ERROR DOWNLOAD - PUBLICATION:$publicationId ISSUE:$issueId")

        // Listeners and events are told of the error regardless of the notification setting; only
        // the notification and foreground handling depend on it.
        downloaderListenerInteractor.notifyOnError(publicationId, issueId, exception)
        downloadEventsInteractor.notifyError(publicationId, issueId, exception)

        if (isNotificationsEnabled()) {
            with(notificationRepository) {
                dismissProgressNotification()
                showErrorNotification()
            }
            serviceActions?.stopForeground()
        }
    }

    override fun onFinished() {
        // With lastIssue set to -1, the next onIssueStarted reloads issue details for any
        // non-negative issue id.
        completedIssues = 0
        lastIssue = -1
        currentIssue = null
        downloaderListenerInteractor.notifyOnFinished()
        downloadEventsInteractor.notifyDownloadFinished()

        if (isNotificationsEnabled()) {
            notificationRepository.dismissProgressNotification()
            serviceActions?.stopForeground()
        }
    }

    // Mode 1 prioritizes the HTML download, mode 0 the PDF download
    override fun onRepriorizeDownload(event: DownloadChangePriorityEvent) {
        // Modes other than 0 and 1 are ignored.
        if (event.mode == 1) {
            downloaderInteractor.prioritizeHtmlDownload(event.publicationId, event.issueId, event.index)
        } else if (event.mode == 0) {
            downloaderInteractor.prioritizePdfDownload(event.publicationId, event.issueId, event.index)
        }
    }

    private fun isNotificationsEnabled() = calnovoProPreferences.isNotificationsEnabled

    private fun getIssueInformation(issueId: Int): IssueView? {
        val issueData = downloaderInteractor.getIssueData(issueId)
        // Returns null when the downloader has no data for the issue or the data has no
        // publication.
        if (issueData != null && issueData.publication != null) {
            with(issueData) {
                return IssueView(this.issueId, this.issueLegacyId, this.publication.publicationId, this.name, this.publication.name, this.coverImage)
            }
        }
        return null
    }

}
