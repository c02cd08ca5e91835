/*
 * Two callbacks with no payload, so the service learns only success or failure.
 */
package com.calnovo.baseapplication.library.presentation.view

/**
 * The library sync service as its presenter sees it: told when a sync has finished or failed.
 */
interface LibraryServiceView {
    fun onLibrarySynced()
    fun onLibrarySyncError()
}
