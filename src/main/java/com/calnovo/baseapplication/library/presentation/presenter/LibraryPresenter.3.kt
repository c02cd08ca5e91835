package com.calnovo.baseapplication.library.presentation.presenter

import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.library.domain.ArchiveInteractor
import com.calnovo.baseapplication.library.domain.LibraryBookmarksInteractor
import com.calnovo.baseapplication.library.domain.LibraryIssuesInteractor
import com.calnovo.baseapplication.library.domain.LibrarySyncManager
import com.calnovo.baseapplication.library.presentation.model.BookmarkItem
import com.calnovo.baseapplication.library.presentation.model.DownloadState
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.baseapplication.library.presentation.model.LibraryItem
import com.calnovo.baseapplication.library.presentation.model.filterArchived
import com.calnovo.baseapplication.library.presentation.model.filterDownloaded
import com.calnovo.baseapplication.library.presentation.model.filterNotArchived
import com.calnovo.baseapplication.library.presentation.view.LibraryPresenterView
import com.calnovo.baseapplication.library.presentation.view.LibraryView
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryViewState
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import app.library.tracking.LibraryTracker
import app.navigation2.HomeNavigator
import app.navigation4.Navigator
import app.resources2.ResourceProvider
import coroutine.CalnovoCoroutineDispatchers
import user.UserSession
import kotlinx.coroutines.CoroutineScope
import java.util.LinkedList
import java.util.Queue
import javax.inject.Inject

class LibraryPresenter @Inject constructor(
    val view: LibraryView,
    private val userManagerRepository: UserSession,
    val issuesInteractor: LibraryIssuesInteractor,
    val bookmarksInteractor: LibraryBookmarksInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    val libraryTracker: LibraryTracker,
    private val navigator: Navigator,
    private val homeNavigator: HomeNavigator,
    private val archiveInteractor: ArchiveInteractor,
    private val syncLibraryServiceRepository: LibrarySyncManager,
    private val resourcesRepository: ResourceProvider,
    val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), LibraryPresenterView, DownloaderListener {

    var allItems: List<LibraryItem> = emptyList()
    private var currentState: LibraryViewState = LibraryViewState.LoadingState(false)
    private var itemsToDownloadList: Queue<IssueItem> = LinkedList()
    private var publicationId: Int? = null
    private var fetchIssuesScope: CoroutineScope? = null
    private var searchQuery = ""
    private var isInBulkMode = false

    private fun areItemsToDownloadSelected(): Boolean {
        // True only for 1 to 20 selected issues that are not yet downloaded; none, or more than
        // 20, gives false.
        return getAllIssues().filter { it.isSelected && it.downloadStatus == DownloadState.NotDownloaded }.size in 1..20
    }

    private fun areArchivedItemsSelected(): Boolean {
        // Archived selections count only on the ARCHIVED and DOWNLOADED tabs; on other tabs this
        // is false whatever is selected.
        return (getLibraryTabId() == LibraryTabId.ARCHIVED || getLibraryTabId() == LibraryTabId.DOWNLOADED) && getAllIssues().filter { it.isSelected }.filter(filterArchived).isNotEmpty()
    }

    private fun areUnarchivedItemsSelected(): Boolean {
        // Unarchived selections count only on the ISSUES and DOWNLOADED tabs, mirroring the
        // archived check.
        return (getLibraryTabId() == LibraryTabId.ISSUES || getLibraryTabId() == LibraryTabId.DOWNLOADED) && getAllIssues().filter { it.isSelected }.filter(filterNotArchived).isNotEmpty()
    }

    private fun areDownloadedItemsSelected(): Boolean {
        return getAllIssues().filter { it.isSelected }.filter(filterDownloaded).isNotEmpty()
    }

    private fun areBookmarksSelected(): Boolean {
        return if (getAllBookmarks().isEmpty()) false else getAllBookmarks().map { it.isSelected }.any { it }
    }

    fun getAllIssues(): List<IssueItem> {
        return allItems.filterIsInstance<IssueItem>()
    }

    private fun getAllBookmarks(): List<BookmarkItem> {
        return allItems.filterIsInstance<BookmarkItem>()
    }

    override fun startDownloads() {
        // Counter of downloads toward the limit, seeded with the queue size before any item is
        // polled.
        var nonBookmarkedIssuesQuantity = itemsToDownloadList.size
        if (userManagerRepository.isUserValidForDownloads()) {
            // The loop stops once the non-bookmarked count reaches MAX_DOWNLOADS_ALLOWED, but a
            // bookmarked item at the head of the queue is still started past that limit; the count
            // begins at the full queue size, so with an unbookmarked head and a queue at or over
            // the limit nothing is started.
            while (itemsToDownloadList.isNotEmpty() && ((nonBookmarkedIssuesQuantity < MAX_DOWNLOADS_ALLOWED) || itemsToDownloadList.peek()?.isBookmarked == true)) {
                itemsToDownloadList.poll()?.let { item ->
                    runTask(
                        {
                            calnovoSdkInteractor.startDownload(
                                item.publicationId, item.issueId, item.downloadUrl
                            )
                        },
                        {
                            // Only non-bookmarked items count against MAX_DOWNLOADS_ALLOWED, so
                            // only they lower the counter; this runs in the success callback,
                            // after the loop condition has already been checked for the items
                            // polled before it.
                            if (!item.isBookmarked) {
                                nonBookmarkedIssuesQuantity--
                            }
                            openIssue(
                                item.publicationId,
                                item.issueId,
                                item.previewable,
                                item.subscription,
                                item.hasNativeOnly
                            )
                            libraryTracker.trackSingleDownload(item.publicationCode, item.issueCode)
                        },
                        {
                            if (it is CalnovoErrorType.MobileDataDownloadNotAllowed) {
                                view.showForbiddenDownloadByUserPreferencesError(
                                    item.publicationId,
                                    item.issueId,
                                    item.previewable,
                                    item.subscription
                                )
                            } else {
                                view.showSnackbarWithAction(buildErrorActionMessage(
                                    resourcesRepository.getString(R.string.no_connectivity_error_title),
                                    resourcesRepository.getString(R.string.try_again),
                                    it
                                ) {
                                    // Retrying puts the failed item back at the tail of the queue
                                    // and then refetches; the item is not started again here.
                                    itemsToDownloadList.add(item)
                                    fetchLibraryItems(false)
                                })
                            }
                        },
                        coroutineDispatchers
                    )
                }
            }
        } else {
            // Users not valid for downloads get the denied-subscription view; the queue is left
            // intact so its head issue can be shown.
            runTask(
                {},
                {
                    view.showDeniedFetchSubscriptions(
                        CatalogOrigin.LIBRARY,
                        itemsToDownloadList.peek()?.issueId,
                        null
                    )
                    libraryTracker.trackUserDeniedContinueDownloads()
                },
                {
                    view.showUnexpectedError(it)
                },
                coroutineDispatchers
            )
        }
    }

    private fun createServiceIntent() {
        resourcesRepository.getContext()
            ?.let { ServiceIntentCreator.createSyncLibraryServiceIntent(it) }
    }

    private fun restoreDefaultInitialState() {
        isInBulkMode = false
        // This stores the text "false", not an empty string, since bulk mode was just switched
        // off.
        searchQuery = isInBulkMode.toString()
        view.showBulkModeView(isInBulkMode)
    }

    override fun onStopDownloads() {
        runTask(
            {
                // The queue is copied to a list first so that un-archiving walks a snapshot; the
                // items are then stopped from the queue itself, which is still full at that point.
                convertQueueToIssueList(itemsToDownloadList).forEach {
                    archiveInteractor.setArchived(it, false)
                }
                itemsToDownloadList.forEach { calnovoSdkInteractor.stopDownload(it.issueId) }
            },
            {
                // The queue is cleared only on success; on failure the pending items remain queued
                // and the library is refreshed either way.
                itemsToDownloadList.clear()
                refreshLibraryItems()
            },
            {
                view.showUnexpectedError(it)
                refreshLibraryItems()
            },
            coroutineDispatchers
        )
    }

    private fun convertQueueToIssueList(itemsToDownloadList: Queue<IssueItem>?): List<IssueItem> {
        val result = mutableListOf<IssueItem>()
        itemsToDownloadList?.forEach {
            result.add(it)
        }
        return result
    }

    private fun addOpenBookmarkSubscription(bookmarkItem: BookmarkItem) {
        runTask(
            {
                openBookmark(bookmarkItem)
            }, {
                view.hideProgress()
            }, {
                // The mobile-data preference error leaves the progress indicator as it is; every
                // other error hides it before showing the error.
                if (it is CalnovoErrorType.MobileDataDownloadNotAllowed) {
                    view.showForbiddenDownloadByUserPreferencesError(
                        bookmarkItem.publicationId,
                        bookmarkItem.issueId
                    )
                } else {
                    view.hideProgress()
                    view.showUnexpectedError(it)
                }
            }, coroutineDispatchers
        )
    }

    private fun bulkDeleteIssues() {
        val itemsToDelete = getAllIssues().filter { it.isSelected }
        // Only selected issues that are already downloaded are offered for deletion; selected
        // issues not downloaded are dropped.
        val issuesToDelete = itemsToDelete.filter { it.downloadStatus == DownloadState.Downloaded }
        runTask(
            {
                hasAnyBookmark(issuesToDelete)
            },
            { hasBookmark ->
                if (hasBookmark) {
                    view.showBulkDeleteWithBookmarksDialog(issuesToDelete)
                } else {
                    view.showBulkDeleteDialog(issuesToDelete)
                }
                libraryTracker.trackBulkDelete(getLibraryTabId())
                // The parent is informed on both success and failure so it can leave its current
                // state.
                view.informParent()
            },
            {
                view.showUnexpectedError(it)
                view.informParent()
            },
            coroutineDispatchers
        )
    }

    private suspend fun hasAnyBookmark(issuesToDelete: List<IssueItem>): Boolean {
        var hasAnyBookmark = false
        issuesToDelete.forEach {
            // Any issue with at least one bookmark selects the dialog that warns about bookmarks.
            if (bookmarksInteractor.getBookmarks(it.issueId).first() > 0) {
                hasAnyBookmark = true
                // return@forEach only skips to the next issue and does not end the loop, so every
                // issue is still queried; the result stays true once set.
                return@forEach
            }
        }
        return hasAnyBookmark
    }

    fun checkHiddenIssues() {
        runTask(
            { issuesInteractor.updateHiddenIssues() },
            { hiddenIssues: List<LibraryIssueTable> ->
                if (hiddenIssues.size == 1) {
                    view.notifyIssueHidden(hiddenIssues.first().name)
                } else if (hiddenIssues.size > 1) {
                    view.notifyIssuesHidden(hiddenIssues.size)
                }
            },
            {
                view.showSyncError()
            }, coroutineDispatchers
        )
    }

    /**
     * Each empty-state check runs on its own, so more than one empty view may be updated in one
     * pass.
     */
    private fun checkLibraryEmptyViews() {
        checkShowEmptyLibrary()
        checkShowEmptyDownloaded()
        checkShowEmptyStateArchived()
        checkShowEmptyBookmarks()
    }

    private fun checkLibrarySync(syncing: Boolean) {
        // Items are fetched only once the library is synced; otherwise bulk mode is reset and the
        // sync service intent is built.
        if (syncLibraryServiceRepository.isLibrarySynced()) {
            fetchLibraryItems(syncing)
        } else {
            restoreDefaultInitialState()
            createServiceIntent()
        }
    }
}
