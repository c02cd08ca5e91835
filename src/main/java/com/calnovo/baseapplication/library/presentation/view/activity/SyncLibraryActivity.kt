/*
 * Screen from which the user starts a library sync and sees how it ended. A tap on the progress
 * button reaches onStartSync, which logs an analytics event and hands the request to the
 * presenter. launchSyncService binds the sync service through LibrarySyncManager. Only once
 * onSyncServiceConnected runs does the activity register itself for error and success callbacks.
 * Every outcome puts the button back to its default state and shows a snackbar; on success the
 * snackbar also offers a way to the library.
 */
package com.calnovo.baseapplication.library.presentation.view.activity

import android.content.Context
import android.os.Bundle
import analytics2.AnalyticsManager
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.library.data.LibrarySyncManagerImpl.OnSyncServiceConnectedListener
import com.calnovo.baseapplication.library.domain.LibrarySyncManager
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService
import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.SyncListener
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.R as SdkR
import app.ui.binding.SyncLibraryBinding
import ui.extensions.showSnackbar
import javax.inject.Inject
import app.navigation5.LibraryPresenter
import app.navigation5.SyncView

class SyncLibraryActivity : SyncLibraryHiltActivity(), SyncView,
        SyncListener, LibrarySyncService.OnErrorListener,
        LibrarySyncService.OnSuccessListener, OnSyncServiceConnectedListener {

    @Inject
    override lateinit var presenter: LibraryPresenter
    @Inject
    lateinit var syncLibraryServiceRepository: LibrarySyncManager

    private lateinit var syncLibraryActivity: SyncLibraryBinding
    private lateinit var toolbar: CalnovoToolbar

    override fun getViewContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is kept in a field because the callbacks below reset its progress button.
        syncLibraryActivity = SyncLibraryBinding.inflate(layoutInflater)
        setContentView(syncLibraryActivity.root)
        // setToolbar uses findViewById, so it must run after setContentView has attached the
        // layout.
        setToolbar()
        // Without this registration, taps on the progress button never reach onStartSync.
        syncLibraryActivity.progressButton.setSyncListener(this)
        syncLibraryActivity.activitySyncLibraryHelpTv.setOnClickListener { presenter.goToFaqsAndHelp() }
    }

    override fun onStartSync() {
        AnalyticsManager.trackEvent(getString(R.string.an_click_sync_library))
        presenter.startLibrarySync()
    }

    override fun onUnexpectedError() {
        syncLibraryActivity.progressButton.setDefaultState()
        val message: String = getString(R.string.unexpected_error)
        // When showSnackbar returns null, no message is shown.
        showSnackbar(message)?.show()
    }

    override fun onNetworkError() {
        syncLibraryActivity.progressButton.setDefaultState()
        val message: String = getString(R.string.network_error)
        showSnackbar(message)?.show()
    }

    override fun onSyncSuccess() {
        syncLibraryActivity.progressButton.setDefaultState()
        val message: String = getString(R.string.sync_library_success)
        val snackbar = showSnackbar(message)
        // The action is attached before show() so it is visible from the start.
        snackbar?.setAction(
            SdkR.string.zsdk_go_to_library
        ) { presenter.goToLibrary() }
        snackbar?.show()
    }

    override fun onSyncError() {
        syncLibraryActivity.progressButton.setDefaultState()
        // onUnexpectedError resets the button again and shows the unexpected-error text, so a sync
        // error shows the same message as an unexpected error.
        onUnexpectedError()
    }

    private fun setToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar
            .setupWithActivity(this)
            .setHomeAsUpEnabled(true)
            .setTitleVisible(true)
            .setTitleText(getString(R.string.title_sync_library))
    }

    override fun launchSyncService() {
        // The connected listener is registered before binding, so the connection callback already
        // has a receiver when binding completes.
        syncLibraryServiceRepository.setOnSyncServiceConnectedListener(this)
        syncLibraryServiceRepository.bindLibrarySyncService()
    }

    override fun onSyncServiceConnected() {
        // Error and success listeners can only be set on the connected service, which is why they
        // are registered here.
        syncLibraryServiceRepository.setOnSyncErrorListener(this)
        syncLibraryServiceRepository.setOnSyncSuccessListener(this)
    }
}
