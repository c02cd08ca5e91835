package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library

import javax.inject.Inject

class ProgressButtonPresenter @Inject constructor(private val view: ProgressButtonView) {
    private var state: ProgressState = DefaultState
    var listener: SyncListener? = null

    private fun setState(state: ProgressState) {
        this.state = state
        updateView()
    }

    /**
     * Pushes the stored state to the view; the else branch matches no case.
     */
    private fun updateView() {
        when (state) {
            DefaultState -> view.showDefaultState()
            SyncState -> view.showSyncState()
            else -> Unit
        }
    }

    /**
     * Shows syncing and stores SyncState, so later clicks are ignored until
     * setDefaultState is called.
     */
    fun onClickSyncButton() {
        // Clicks are ignored while a sync is already shown as running
        when (state) {
            SyncState -> Unit
            else -> {
                setState(SyncState)
                listener?.onStartSync()
            }
        }
    }

    fun setDefaultState() {
        setState(DefaultState)
    }

    fun setSyncState() {
        setState(SyncState)
    }

    /**
     * Redraws without changing state, e.g. after the view inflates.
     */
    fun showCurrentState() {
        updateView()
    }
}
