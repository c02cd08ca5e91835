/*
 * Callback run each time a click starts a new sync.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library

interface SyncListener {
    fun onStartSync()
}
