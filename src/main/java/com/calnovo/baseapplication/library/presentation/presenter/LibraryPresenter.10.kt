package com.calnovo.baseapplication.library.presentation.presenter

import android.util.Log
import app.library.tracking.LibraryTracker
import app.navigation4.Navigator
import subscription.IssueItem as SubscriptionIssueItem
import activityutils.isMobileDataNotAllowedError
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.library.domain.LibraryIssuesInteractor
import com.calnovo.baseapplication.library.presentation.model.DownloadState
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.baseapplication.library.presentation.model.LibraryItem
import com.calnovo.baseapplication.library.presentation.model.SortOption
import com.calnovo.baseapplication.library.presentation.model.filterArchived
import com.calnovo.baseapplication.library.presentation.model.filterDownloaded
import com.calnovo.baseapplication.library.presentation.model.filterNotArchived
import com.calnovo.baseapplication.library.presentation.view.LibraryPresenterView
import com.calnovo.baseapplication.library.presentation.view.LibraryView
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryErrorType
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryViewState
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import coroutine.CalnovoCoroutineDispatchers
import network.response.BundleBuilder
import java.util.LinkedList
import java.util.Queue

class LibraryPresenter(
    private val view: LibraryView,
    private val issuesInteractor: LibraryIssuesInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val libraryTracker: LibraryTracker,
    private val navigator: Navigator,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), LibraryPresenterView, DownloaderListener {

    private var searchQuery: String? = null

    private var isInBulkMode: Boolean = false

    var itemsToDownloadList: Queue<IssueItem> = LinkedList()

    private var publicationId: Int? = null

    override fun openIssueItemFromDeeplink(publicationId: Int, issueId: Int) {
        // The issue is fetched first, and only then looked up by issueId in the in-memory items.
        // If no loaded item matches, nothing is opened and no error is shown.
        runTask(
            task = { issuesInteractor.getIssueItem(publicationId, issueId) },
            doOnSuccess = {
                getAllItems()
                    .filterIsInstance<IssueItem>()
                    .firstOrNull { it.issueId == issueId }
                    ?.let { openIssueItem(it) }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun openPdfIssuePage(publicationId: Int, issueId: Int, pageIndex: Int) {
        runTask(
            task = {
                calnovoSdkInteractor.openPdfByPage(publicationId, issueId, pageIndex)
            },
            doOnError = {
                if (it.isMobileDataNotAllowedError()) {
                    // Only the mobile-data-not-allowed error reaches the view. Every other failure
                    // from opening the page is dropped without any feedback. The page index is
                    // passed through as the page number.
                    view.showForbiddenDownloadByUserPreferencesError(
                        publicationId = publicationId,
                        issueId = issueId,
                        pageNumber = pageIndex
                    )
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun refreshViewAfterSelect() {
        when {
            // The remove action depends on the tab. In Bookmarks it is enabled by selected
            // bookmarks, and in every other tab by selected downloaded items. The move,
            // archive-flag and download flags are computed the same way in both branches.
            getLibraryTabId() == LibraryTabId.BOOKMARKS ->
                view.updateBulkModeView(
                    libraryTabId = getLibraryTabId(),
                    isRemoveActionEnabled = areBookmarksSelected(),
                    isMoveActionEnabled = areUnarchivedItemsSelected(),
                    isMoveActionArchiveFlag = areArchivedItemsSelected(),
                    isDownloadActionEnabled = areItemsToDownloadSelected()
                )
            else ->
                view.updateBulkModeView(
                    libraryTabId = getLibraryTabId(),
                    isRemoveActionEnabled = areDownloadedItemsSelected(),
                    isMoveActionEnabled = areUnarchivedItemsSelected(),
                    isMoveActionArchiveFlag = areArchivedItemsSelected(),
                    isDownloadActionEnabled = areItemsToDownloadSelected()
                )
        }

        // This runs after the bulk-mode toolbar state has been pushed, so the list refresh sees
        // the same selection.
        onItemsChanged()
    }

    override fun registerDownloadListener() {
        // This presenter registers itself to receive download callbacks. It must be paired with
        // unregisterDownloadListener so the SDK stops holding a reference to it.
        calnovoSdkInteractor.registerDownloaderListener(this)
    }

    override fun renewSubscription(publicationId: Int, issueId: Int, sourceScreen: String) {
        // The click is tracked before navigation starts.
        trackClickRenewSubscription(publicationId, issueId)
        navigator
            .navigateToIssueDetail(
                null,
                initialState = BundleBuilder(
                    "EXTRA_ISSUE_VIEW" to SubscriptionIssueItem(issueId, publicationId, null, null, null),
                    "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to sourceScreen
                )
            )
    }

    override fun selectItems(items: List<LibraryItem>) {
        items.forEach { it.isSelected = true }
        onItemsChanged()
    }

    override fun setNotDownloaded(publicationId: Int, issueId: Int) {
        // If no loaded issue has this issueId, the call does nothing and no refresh happens.
        getAllItems().filterIsInstance<IssueItem>().firstOrNull { it.issueId == issueId }
            .let { it as? IssueItem }
            ?.also {
                it.downloadStatus = DownloadState.NotDownloaded
                onItemsChanged()
            }
    }

    override fun setSearchQuery(value: String) {
        searchQuery = value
        onItemsChanged()
    }

    override fun setSortingSelected(value: SortOption) {
        onSortFilterSelected(value)
    }

    override fun toggleBulkMode(
        isInBulkMode: Boolean,
        isFromIssuesTab: Boolean
    ) =
        if (this.isInBulkMode != isInBulkMode) {
            this.isInBulkMode = isInBulkMode
            if (isInBulkMode) {
                view.enableEditMode()
                libraryTracker.trackActionStartEditActionMode(
                    selectedTab = getLibraryTabId(),
                    isFromIssuesTab = isFromIssuesTab
                )
            } else {
                // Leaving bulk mode clears the selection on all issues, not just those of the
                // current tab.
                unselectItems(getAllIssues())
                view.disableEditMode()
            }
        } else {
            Unit
        }

    override fun toggleSearchAction(isActionDone: Boolean) {
        // Swipe-to-refresh is turned off while a search is in progress and turned back on once it
        // is done. Tracking fires only on completion.
        view.toggleSwipeToRefresh(!isActionDone)
        if (isActionDone) {
            libraryTracker.trackSearchAction()
        }
    }

    override fun toggleSelectAll(select: Boolean) {
        // The items for select-all are scoped to the current tab's filter. Bookmarks use the
        // bookmark list instead of issues.
        val items: List<LibraryItem> = when (getLibraryTabId()) {
            LibraryTabId.DOWNLOADED -> getAllIssues().filter(filterDownloaded)
            LibraryTabId.ISSUES -> getAllIssues().filter(filterNotArchived)
            LibraryTabId.ARCHIVED -> getAllIssues().filter(filterArchived)
            LibraryTabId.BOOKMARKS -> getAllBookmarks()
        }
        if (select) {
            selectItems(items)
            libraryTracker.trackActionSelectAll(getLibraryTabId())
        } else {
            unselectItems(items)
        }
    }

    override fun uncheckout(issueItem: IssueItem) {
        // The loading state is rendered before the async work starts. It is replaced by the
        // refreshed library on success, or by a connection error on failure.
        render(LibraryViewState.LoadingState(isFirstLoading = false))
        runTask(
            task = {
                calnovoSdkInteractor.run {
                    // The checkout is released first, and then the local copy is deleted. Both
                    // calls run in one task, so a failure in either one takes the error path.
                    checkout(issueItem.publicationId, issueItem.issueId, false)
                    deleteIssue(issueItem.issueId, true)
                }
            },
            doOnSuccess = {
                fetchLibraryItems(true)
            },
            doOnError = { error ->
                render(LibraryViewState.ErrorState(LibraryErrorType.ConnectionError))
                Log.e(TAG, "Unexpected error making unCheckout", error)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun unregisterDownloadListener() {
        calnovoSdkInteractor.unregisterDownloaderListener(this)
    }

    override fun unselectItems(items: List<LibraryItem>) {
        items.forEach { it.isSelected = false }
        onItemsChanged()
    }

    override fun updateIssueAsCancelled() {
        // Drains the pending download queue, cancelling each queued issue
        while ((itemsToDownloadList.size) > 0) {
            itemsToDownloadList.poll()?.let { issue -> deleteIssue(issue.issueId) }
        }
    }

    // Cancels the download; the issue is shown as not downloaded whether or not that succeeds
    override fun deleteIssue(issueItemId: Int) {
        runTask(
            task = { calnovoSdkInteractor.cancelDownload(issueItemId) },
            doOnSuccess = {
                updateIssueViewDownloadStatus(issueItemId, DownloadState.NotDownloaded)
            },
            doOnError = { _ ->
                updateIssueViewDownloadStatus(issueItemId, DownloadState.NotDownloaded)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * The per-page, per-story and finished callbacks are deliberately ignored. Download status
     * changes reach the list through the other paths.
     */
    override fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int) {
        // NOP
    }

    override fun onAllStoriesCompleted(publicationId: Int, issueId: Int) {
        // NOP
    }

    override fun onFinished() {
        // NOP
    }

    override fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageIndex: Int) {
        // NOP
    }

    override fun onStoryCompleted(
        publicationId: Int,
        issueId: Int,
        pageIndex: Int,
        storyIndex: Int
    ) {
        // NOP
    }
}
