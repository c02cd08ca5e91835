/*
 * Screen states for the library: an error with its kind, sync progress, empty, loading on or off,
 * or idle.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment

sealed class LibraryViewState {
    data class ErrorState(val errorType: LibraryErrorType) : LibraryViewState()
    data class SyncState(val syncStatus: SyncStatus) : LibraryViewState()
    object EmptyState : LibraryViewState()
    class LoadingState(val showLoading: Boolean) : LibraryViewState()
    object IdleState : LibraryViewState()
}
