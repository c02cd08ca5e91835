/*
 * Marker state in which the button shows progress and ignores clicks.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library

internal object SyncState : ProgressState()
