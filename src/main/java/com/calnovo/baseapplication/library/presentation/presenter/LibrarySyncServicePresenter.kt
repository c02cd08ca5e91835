/*
 * Runs a library sync and reports the outcome to the view. syncLibrary gives runTask an action,
 * success and error callbacks, and the injected dispatchers. The action clears the saved sync flag
 * and then loads the library issues. On success the flag is saved as true, the view is told and a
 * finished-sync action is tracked. On failure the error is logged and the view is told.
 */
package com.calnovo.baseapplication.library.presentation.presenter

import android.util.Log

import analytics4.AnalyticsTracker

import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractor
import com.calnovo.baseapplication.library.domain.LibrarySyncManager
import com.calnovo.baseapplication.library.presentation.view.LibraryServicePresenterView
import com.calnovo.baseapplication.library.presentation.view.LibraryServiceView
import com.calnovo.core.presentation.presenter.BasePresenter

import coroutine.CalnovoCoroutineDispatchers

import javax.inject.Inject

class LibrarySyncServicePresenter @Inject constructor(
    private val view: LibraryServiceView,
    private val syncLibraryServiceRepository: LibrarySyncManager,
    private val libraryIssuesLoaderInteractor: LibraryIssuesLoaderInteractor,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val calnovoCoroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), LibraryServicePresenterView {

    private fun onLibrarySync() {
        // Written only after loading succeeds, which pairs it with the false written before
        // loading.
        syncLibraryServiceRepository.saveSyncLibrary(true)
        view.onLibrarySynced()
        calnovoAnalyticsRepository.trackAction(
                R.string.an_action_sync_finished,
                null
        )
    }

    /**
     * saveSyncLibrary(true) is never reached on this path, so a failed load leaves the flag as the
     * action last saved it.
     */
    private fun onLibrarySyncError(e: Throwable) {
        Log.e(SyncPresenterLogTag.TAG, "library sync error", e)
        view.onLibrarySyncError()
    }

    override fun syncLibrary() {
        runTask(action = {
            syncLibraryServiceRepository.saveSyncLibrary(false)
            libraryIssuesLoaderInteractor.loadLibraryIssues()
        },
                onSuccess = { onLibrarySync() },
                onError = { onLibrarySyncError(it) },
                coroutineDispatchers = calnovoCoroutineDispatchers
        )
    }
}
