package com.calnovo.baseapplication.library.presentation.presenter

import app.issue2.IssueViewIdentifier
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.library.data.LibrarySyncServiceRepository
import com.calnovo.baseapplication.library.domain.LibraryIssuesInteractor
import com.calnovo.baseapplication.library.domain.LibrarySyncManager
import com.calnovo.baseapplication.library.presentation.model.BookmarkItem
import com.calnovo.baseapplication.library.presentation.model.DownloadState
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.baseapplication.library.presentation.model.LibraryItem
import com.calnovo.baseapplication.library.presentation.model.SortOption
import com.calnovo.baseapplication.library.presentation.model.filterBy
import com.calnovo.baseapplication.library.presentation.view.LibraryPresenterView
import com.calnovo.baseapplication.library.presentation.view.LibraryView
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryViewState
import com.calnovo.baseapplication.library.presentation.view.fragment.SyncStatus
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.utils.IssueIdentifier
import coroutine.CalnovoCoroutineDispatchers
import java.util.concurrent.CancellationException

class LibraryPresenter(
        val view: LibraryView,
        val issuesInteractor: LibraryIssuesInteractor,
        private val calnovoSdkInteractor: CalnovoSdkInteractor,
        private val syncLibraryServiceRepository: LibrarySyncManager,
        val coroutineDispatchers: CalnovoCoroutineDispatchers) :
        BasePresenter(), LibraryPresenterView, DownloaderListener {

    private var publicationId: Int? = null

    var allItems: List<LibraryItem> = emptyList()

    fun checkRevokedIssues() {
        runTask(
                task = { issuesInteractor.updateRevokedIssues() },
                onSuccess = { list ->
                    when {
                        // One revoked issue is reported by name, several by count; an empty list
                        // shows nothing.
                        list.size == 1 -> view.notifyIssueRevoked(list.first().name)
                        list.size > 1 -> view.notifyIssuesRevoked(list.size)
                    }
                },
                onError = { view.showSyncError() },
                coroutineDispatchers = coroutineDispatchers
        )
    }

    private fun checkShowEmptyBookmarks() {
        if (bookmarksDataSet.isNullOrEmpty()) {
            // The flag tells the view whether the empty state comes from an active search rather
            // than no content.
            view.showEmptyBookmarks(searchQuery.isNotEmpty())
        } else {
            view.hideEmptyBookmarks()
        }
    }

    private fun checkShowEmptyDownloaded() {
        if (downloadedDataSet.isNullOrEmpty()) {
            view.showEmptyDownloads(searchQuery.isNotEmpty())
        } else {
            view.hideEmptyDownloads()
        }
    }

    private fun checkShowEmptyLibrary() {
        if (dataSet.isNullOrEmpty()) {
            view.showEmptyLibrary(searchQuery.isNotEmpty())
        } else {
            view.hideEmptyLibrary()
        }
    }

    private fun checkShowEmptyStateArchived() {
        if (archivedDataSet.isNullOrEmpty()) {
            view.showEmptyArchived(searchQuery.isNotEmpty())
        } else {
            view.hideEmptyArchived()
        }
    }

    /**
     * Items are cleared and SYNCING shown before binding, so stale items are not shown while the
     * service connects.
     */
    private fun createServiceIntent() {
        allItems = emptyList()
        render(LibraryViewState.SyncState(SyncStatus.SYNCING))

        syncLibraryServiceRepository.setOnSyncServiceConnectedListener(
                object : LibrarySyncServiceRepository.OnSyncServiceConnectedListener {
                    // Sync listeners are set only once the service is connected; events before
                    // that are not rendered.
                    override fun onSyncServiceConnected() {
                        syncLibraryServiceRepository.setOnSyncErrorListener { render(LibraryViewState.SyncState(SyncStatus.ERROR)) }
                        syncLibraryServiceRepository.setOnSyncSuccessListener {
                            render(LibraryViewState.SyncState(SyncStatus.SYNCED))
                            // A successful sync reloads the items from the source rather than
                            // keeping the cleared list.
                            fetchLibraryItems()
                        }
                        syncLibraryServiceRepository.setOnSyncStartedListener {
                            // A sync started by the service clears items again, matching the state
                            // set when binding.
                            allItems = emptyList()
                            render(LibraryViewState.SyncState(SyncStatus.SYNCING))
                        }
                    }
                })
        syncLibraryServiceRepository.bindLibrarySyncService()
    }

    private fun deleteIssuesCheckingBookmarks(issueItems: List<IssueItem>, deleteBookmarks: Boolean) {
        val successfullyDeletedIds = HashSet<Int>()

        // Only issues with a download state (requested, in progress, downloaded or failed) can be
        // deleted; when none remain the message is shown with an empty id set and no task runs.
        val filteredItemsToDelete = filterOnlyDownloadedIssues(issueItems)
        if (filteredItemsToDelete.isEmpty()) {
            showDeletedIssueMessage(successfullyDeletedIds, filteredItemsToDelete)
        } else {
            val issueIdentifiers = filteredItemsToDelete.map { IssueIdentifier(it.issueId, it.publicationId) }
            val issueViewIdentifier = issueIdentifiers.map { IssueViewIdentifier(it.publicationId, it.issueId) }

            runTask(
                    task = { this.deleteIssuesWith(issueViewIdentifier, deleteBookmarks, issueViewIdentifier) },
                    onSuccess = { deletedIssuesList ->
                        for (deletedIssue in deletedIssuesList) {
                            successfullyDeletedIds.add(deletedIssue.issueId)
                            trackActionDeleteIssue(deletedIssue, deleteBookmarks)
                        }
                        view.onDeletionDone()
                        view.informParent()

                        showDeletedIssueMessage(successfullyDeletedIds, filteredItemsToDelete)
                        onItemsChanged(deletedIssuesList.firstOrNull()?.issueId)
                    },
                    onError = {},
                    coroutineDispatchers = coroutineDispatchers
            )
        }
    }

    private suspend fun deleteIssuesWith(
            issuesIdentifiers: List<IssueViewIdentifier>,
            deleteBookmarks: Boolean,
            issuesToRemove: List<IssueViewIdentifier>
    ): List<IssueItem> {
        val selectedIds = issuesIdentifiers.map { it.issueId }
        calnovoSdkInteractor.deleteIssues(selectedIds, deleteBookmarks)

        val issueIdsToRemove = issuesToRemove.map { it.issueId }
        // The returned list is taken from the current filtered items, so a deleted issue hidden by
        // the search query or publication filter is not returned and is neither tracked nor
        // counted as deleted.
        val deletedIssuesList = getAllIssues().filter { issueIdsToRemove.contains(it.issueId) }

        // Returned items are marked NotDownloaded in place, so the same objects held in allItems
        // show the new state without a refetch.
        deletedIssuesList.forEach { it.downloadStatus = DownloadState.NotDownloaded }
        return deletedIssuesList
    }

    private fun filterOnlyDownloadedIssues(itemList: List<IssueItem>): List<IssueItem> =
            itemList.filter {
                listOf(DownloadState.Requested, DownloadState.InProgress, DownloadState.Downloaded, DownloadState.DownloadError).contains(it.downloadStatus)
            }

    private suspend fun hasAnyBookmark(issues: List<IssueItem>): Boolean {
        // Stops at the first issue with bookmarks, so later issues are not queried.
        return issues.any {
            calnovoSdkInteractor.hasBookmarks(it.publicationId, it.issueId)
        }
    }

    private fun getAllBookmarks(): List<BookmarkItem> {
        return getAllItems().filterIsInstance<BookmarkItem>()
    }

    fun getAllIssues(): List<IssueItem> {
        return getAllItems().filterIsInstance<IssueItem>()
    }

    fun getAllItems(): List<LibraryItem> {
        // Every getter goes through this filter, so all lists follow the current search query and
        // publication.
        return filterBy(allItems, searchQuery, publicationId)
    }

    /**
     * With a publication selected the order is always by publish date and the saved sort type is
     * ignored.
     */
    private fun getCurrentSorting(): SortOption {
        return if (publicationId == null) {
            issuesInteractor.sortTypeFilter
        } else {
            SortOption.PublishDateSortOption
        }
    }

    fun handleFetchIssuesException(error: Throwable) {
        // Cancellation is treated as a normal end of the fetch: revoked and hidden issues are
        // rechecked and the list redrawn instead of showing an error.
        if (error is CancellationException || error is CalnovoErrorType.CancellationException) {
            checkRevokedIssues()
            checkHiddenIssues()
            onItemsChanged()
        } else {
            onIssuesRequestError(error)
            error.printStackTrace()
        }
    }
}
