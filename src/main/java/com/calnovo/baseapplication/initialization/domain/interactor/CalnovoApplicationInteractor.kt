/*
 * Runs the app's startup steps for sharing, library sync, analytics and the reader SDK, each as a
 * separate method a caller invokes. initializeAnalytics gives the analytics manager a callback
 * that starts an issue download, reports login only for a logged-in user, then registers each
 * tracker with the reader controller. initializeReaderSDK starts the reader and registers a
 * thank-you callback that marks the given issue in the archive on a coroutine. The archive
 * interactor is resolved lazily, only when that callback first fires.
 */
package com.calnovo.baseapplication.initialization.domain.interactor

import com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.baseapplication.domain.mapper.mapIssueIdentifierToArchiveDto
import com.calnovo.baseapplication.issue.domain.SharingRepositoryProvider
import com.calnovo.baseapplication.library.domain.ArchiveInteractor
import com.calnovo.baseapplication.library.domain.LibrarySyncManager
import com.calnovo.sdk.CalnovoPro
import coroutine.CalnovoCoroutineDispatchers
import coroutine.launchTask
import app.reader.ReaderController
import dagger.Lazy
import user.UserSession
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per scoping component, so every caller shares the same collaborators;
 * ArchiveInteractor is wrapped in Lazy and is not built until get() is called.
 */
@Singleton
class CalnovoApplicationInteractor @Inject constructor(
    private val calnovoReaderInitializationRepository: ReaderController,
    private val userManagerRepository: UserSession,
    private val archiveInteractor: Lazy<ArchiveInteractor>,
    private val syncLibraryServiceRepository: LibrarySyncManager,
    private val analyticsTrackerManager: AnalyticsTrackerManager,
    private val branchIoRepository: SharingRepositoryProvider,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) {
    fun initializeSharingRepository() = branchIoRepository.initialize()

    fun initializeSyncLibraryService() = syncLibraryServiceRepository.initializeSyncLibraryService()

    fun initializeAnalytics() {
        // The bound reference lets the analytics manager trigger downloadIssue with an issue id.
        analyticsTrackerManager.initialize(::downloadIssue)
        // Login is sent only when a session exists, so an anonymous start reports no user id.
        if (userManagerRepository.isUserLogged()) {
            analyticsTrackerManager.login(userManagerRepository.getUserId())
        }
        with(calnovoReaderInitializationRepository) {
            // Trackers are read after initialize and login have run; an empty list registers
            // nothing with the reader.
            analyticsTrackerManager.getTrackers().forEach { tracker -> addAnalyticTracker(tracker) }
        }
    }

    fun initializeReaderSDK() {
        with(calnovoReaderInitializationRepository) {
            initializeReader()
            // The callback's issue identifier becomes a one-element list of archive DTOs built
            // with the flag true, and the update runs in launchTask with the injected dispatchers.
            setThankYouCallbackAction {
                launchTask(body = {
                    archiveInteractor.get().updateArchiveState(listOf(mapIssueIdentifierToArchiveDto(it, true)))
                }, coroutineDispatchers = coroutineDispatchers)
            }
        }
    }

    // Uses a default dispatcher set instead of the injected one
    private fun downloadIssue(issueId: Int) {
        // The download is launched as a task, so analytics gets control back before the download
        // finishes.
        launchTask(body = { CalnovoPro.sdk().content.downloadIssue(issueId) }, coroutineDispatchers = CalnovoCoroutineDispatchers())
    }
}
