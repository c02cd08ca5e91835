/*
 * Three sync phases carried by LibraryViewState.SyncState.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment

enum class SyncStatus {
    SYNCING,
    SYNCED,
    ERROR
}
