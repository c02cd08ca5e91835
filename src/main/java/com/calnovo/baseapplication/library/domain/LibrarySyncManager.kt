/*
 * Declares the contract for binding and starting the library sync service and for storing or
 * reading whether the library has synced. It also registers listeners for sync start, success and
 * error, and for the service connection.
 */
package com.calnovo.baseapplication.library.domain

import com.calnovo.baseapplication.library.data.LibrarySyncManagerImpl
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService

interface LibrarySyncManager {
    fun bindLibrarySyncService()
    fun initializeSyncLibraryService()
    fun isLibrarySynced(): Boolean
    fun saveSyncLibrary(hasSynced: Boolean)
    fun setOnSyncErrorListener(syncErrorListener: LibrarySyncService.OnErrorListener)
    fun setOnSyncServiceConnectedListener(syncServiceConnectedListener: LibrarySyncManagerImpl.OnSyncServiceConnectedListener)
    fun setOnSyncStartedListener(setOnSyncStartedListener: LibrarySyncService.OnStartedListener)
    fun setOnSyncSuccessListener(setOnSyncSuccessListener: LibrarySyncService.OnSuccessListener)
}
