package com.calnovo.baseapplication.library.presentation.presenter

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import activityutils.isMobileDataNotAllowedError
import activityutils.isNetworkError
import app.library.tracking.LibraryTracker
import app.navigation4.Navigator
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.library.presentation.model.BookmarkItem
import com.calnovo.baseapplication.library.presentation.model.DownloadState
import com.calnovo.baseapplication.library.presentation.model.DownloadState.DownloadError
import com.calnovo.baseapplication.library.presentation.model.DownloadState.Downloaded
import com.calnovo.baseapplication.library.presentation.model.DownloadState.Requested
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.baseapplication.library.presentation.view.LibraryPresenterView
import com.calnovo.baseapplication.library.presentation.view.LibraryView
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryErrorType.ConnectionError
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryErrorType.ServerError
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTab
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryViewState
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryViewState.EmptyState
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryViewState.ErrorState
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryViewState.IdleState
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryViewState.LoadingState
import com.calnovo.core.domain.exception.CalnovoErrorType.CheckoutExpiredException
import com.calnovo.core.domain.exception.CalnovoErrorType.NetworkError
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import coroutine.CalnovoCoroutineDispatchers

class LibraryPresenter(
    internal val view: LibraryView,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    internal val libraryTracker: LibraryTracker,
    private val navigator: Navigator,
    internal val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), LibraryPresenterView, DownloaderListener {

    private var publicationId: Int? = null

    private var currentState: LibraryViewState? = null

    internal fun launchHideErrorCoroutine(publicationId: Int, issueId: Int) {
        // The error mark is cleared only after the delay task succeeds. The item then goes back to
        // not downloaded, so the error is visible for a short time only.
        runTask(
            HideErrorDelayCoroutine(),
            onSuccess = {
                setNotDownloaded(publicationId, issueId)
            },
            dispatchers = coroutineDispatchers
        )
    }

    internal fun updateIssueViewDownloadStatus(
        issueId: Int,
        status: DownloadState,
        progress: Float? = null
    ): IssueItem? =
        allItems.filterIsInstance<IssueItem>().find { currentIssue ->
            currentIssue.issueId == issueId
        }?.apply {
            downloadStatus = status
            this.progress = progress ?: 0f
            // Progress at either end (0 or 100 and above) triggers a full refresh, so a finished
            // or reset download redraws the list. Anything strictly between only signals progress.
            // A null progress becomes 0 and so also takes the full path.
            if (this.progress >= 100f || this.progress <= 0f) {
                onItemsChanged()
            } else {
                onItemsProgressChanged()
            }
        }

    private fun isPublicationDataEmpty(): Boolean {
        // While loading, the data is never reported as empty, so a pending request cannot close
        // the screen early.
        val isLoadingOrProcessingView = currentState is LoadingState
        return when {
            isLoadingOrProcessingView -> false
            else -> when (libraryTabId) {
                LibraryTab.BOOKMARKS -> bookmarksDataSet.isNullOrEmpty()
                LibraryTab.ARCHIVED -> archivedDataSet.isNullOrEmpty()
                LibraryTab.DOWNLOADED -> downloadedDataSet.isNullOrEmpty()
                else -> dataSet.isNullOrEmpty()
            }
        }
    }

    @SuppressLint("SwitchIntDef")
    private fun onIssuesRequestError(error: Throwable) {
        // A CalnovoException that is a NetworkError renders ServerError. Every other error,
        // CalnovoException or not, renders ConnectionError.
        if (error is CalnovoException) {
            if (error is NetworkError) {
                render(ErrorState(ServerError))
            } else {
                render(ErrorState(ConnectionError))
            }
        } else {
            render(ErrorState(ConnectionError))
        }
    }

    private fun onItemsChanged(deletedIssueId: Int? = null) {
        // The screen closes only when a publicationId is set and the active tab's data is empty.
        // Otherwise the list stays open and shows its empty views if needed. A deleted issue id
        // goes back with RESULT_OK so the caller can react.
        if (publicationId != null && isPublicationDataEmpty()) {
            navigator.closeScreen(
                RESULT_OK,
                deletedIssueId?.let { mapOf(EXTRA_ACTION_DELETE_ISSUE to it) })
        } else {
            render(IdleState)
            checkLibraryEmptyViews()
        }
    }

    private fun onItemsProgressChanged() {
        render(EmptyState)
    }

    @SuppressLint("SwitchIntDef")
    private fun onOpenIssueRequestError(issueItem: IssueItem, error: Throwable) {
        when {
            // A download blocked by the mobile data preference only shows a message. It does not
            // mark the item as failed, unlike the network and unexpected cases below.
            error.isMobileDataNotAllowedError() ->
                view.showForbiddenDownloadByUserPreferencesError(issueItem)

            error.isNetworkError() -> {
                setDownloadErrorStatus(issueItem)
                view.showDownloadNetworkError(error, issueItem)
            }

            else -> {
                setDownloadErrorStatus(issueItem)
                view.showDownloadUnexpectedError(error, issueItem)
            }
        }
    }

    private suspend fun openBookmark(bookmarkItem: BookmarkItem, checkout: Boolean = false) {
        // A PDF bookmark opens by page and any other bookmark opens by story. If the needed index
        // or storyId is null, nothing is opened and the call completes without error.
        if (bookmarkItem.isPdf) {
            bookmarkItem.pdfIndex?.let { pdfIndex ->
                calnovoSdkInteractor.openPdfByPage(
                    publicationId = bookmarkItem.publicationId,
                    issueId = bookmarkItem.issueId,
                    page = pdfIndex,
                    isCheckout = checkout
                )
            }
        } else {
            bookmarkItem.storyId?.let { storyId ->
                calnovoSdkInteractor.openStoryById(
                    publicationId = bookmarkItem.publicationId,
                    issueId = bookmarkItem.issueId,
                    storyId = storyId,
                    isCheckout = checkout
                )
            }
        }
    }

    /**
     * The view is drawn before currentState is stored. isPublicationDataEmpty reads this field to
     * skip closing while loading.
     */
    private fun render(currentState: LibraryViewState) {
        view.render(currentState)
        this.currentState = currentState
    }

    /**
     * Sets the default state of the Initial layout views
     */
    private fun restoreDefaultInitialState() {
        // A non-empty search query changes the empty views for all four tabs together.
        val isRenderingOnSearchQuery = searchQuery.isNotEmpty()
        with(view) {
            showEmptyLibrary(isRenderingOnSearchQuery)
            showEmptyBookmarks(isRenderingOnSearchQuery)
            showEmptyDownloads(isRenderingOnSearchQuery)
            showEmptyArchived(isRenderingOnSearchQuery)
        }
    }

    private fun setDownloadErrorStatus(issueItem: IssueItem) {
        (allItems.firstOrNull {
            // A bookmark matches only another bookmark with the same issue, story and PDF index,
            // because one issue can hold several bookmarks. Plain issues match by issueId alone.
            // If nothing matches, no status changes but the list is still refreshed.
            when {
                it is IssueItem && issueItem is IssueItem ->
                    it.issueId == issueItem.issueId
                it is BookmarkItem && issueItem is BookmarkItem ->
                    it.issueId == issueItem.issueId &&
                        it.storyId == issueItem.storyId && it.pdfIndex == issueItem.pdfIndex
                else -> false
            }
        } as IssueItem?)?.downloadStatus = DownloadError
        onItemsChanged()
    }

    private fun setDownloadProgressStatus(issueItem: IssueItem) {
        // A Downloaded issue keeps its status and triggers no refresh, so a repeat request cannot
        // set a finished download back to Requested.
        when (issueItem.downloadStatus) {
            Downloaded -> {
                // Do nothing if the Issue status already Downloaded
            }
            else -> {
                (allItems.firstOrNull {
                    // Matching follows the same rules as setDownloadErrorStatus, so both update
                    // the same list entry.
                    when {
                        it is IssueItem && issueItem is IssueItem ->
                            it.issueId == issueItem.issueId
                        it is BookmarkItem && issueItem is BookmarkItem ->
                            it.issueId == issueItem.issueId &&
                                it.storyId == issueItem.storyId && it.pdfIndex == issueItem.pdfIndex
                        else -> false
                    }
                } as IssueItem?)?.downloadStatus = Requested
                onItemsChanged()
            }
        }
    }

    /**
     * Call this to display the Checkout expired renew message
     */
    private fun showCheckoutExpiredMessage(issueItem: IssueItem) {
        trackShowRenewPopup(issueItem.publicationId, issueItem.issueId)
        view.showCheckoutExpiredMessage(issueItem.publicationId, issueItem.issueId)
    }

    /**
     * Call this to display the Bulked issues deletion successful message
     */
    private fun showDeletedIssueMessage(issueIds: HashSet<Int>, issues: List<IssueItem>) {
        with(view) {
            // The message names an issue only through the first id in the set. With issueIds {7,
            // 9} and no item with issue 7 in issues, the publication and issue names are null, but
            // the count is still 2.
            val deletedIssueId = issueIds.toList().firstOrNull()
            val issueItemAffected = issues.firstOrNull { it.issueId == deletedIssueId }
            showMessage(
                message = getDeletionMessage(
                    libraryTabId = libraryTabId,
                    issues = issueIds.size,
                    publicationName = issueItemAffected?.publicationName,
                    issueName = issueItemAffected?.name
                )
            )
        }
    }

    /**
     * Start Checkout issue renewal flow
     */
    private fun startCheckoutFlow(bookmarkItem: BookmarkItem) {
        with(view) {
            // hideProgress runs on both success and error, so the progress indicator never stays
            // on after the task ends.
            showProgress()
            runTask(
                onWorkerThread = { openBookmark(bookmarkItem, true) },
                onSuccess = {
                    hideProgress()
                },
                onError = { error ->
                    hideProgress()
                    if (error is CheckoutExpiredException) {
                        showUserOfflineForReadingACheckoutError()
                    } else {
                        showUnexpectedError(error)
                    }
                },
                dispatchers = coroutineDispatchers
            )
        }
    }

    private fun trackActionDeleteIssue(issueItem: IssueItem, deleteAll: Boolean) {
        libraryTracker.trackActionDeleteIssue(
            publicationId = issueItem.publicationId,
            issueId = issueItem.issueId,
            deleteAll = deleteAll,
            isCheckedOut = issueItem.isCheckout
        )
    }

    private fun trackClickRenewSubscription(publicationId: Int, issueId: Int) {
        libraryTracker.trackClickRenewSubscription(
            publicationId = publicationId,
            issueId = issueId
        )
    }

    private fun trackOpenBookmark(bookmarkItem: BookmarkItem) {
        libraryTracker.trackOpenBookmark(
            publicationId = bookmarkItem.publicationId,
            issueId = bookmarkItem.issueId,
            isCheckedOut = bookmarkItem.isCheckout,
            isPdf = bookmarkItem.isPdf,
            pageOrIndex = bookmarkItem.pdfIndex,
            storyId = bookmarkItem.storyId
        )
    }

    private fun trackOpenIssueClickEvent(issueItem: IssueItem) {
        libraryTracker.trackOpenIssueClick(
            publicationId = issueItem.publicationId,
            issueId = issueItem.issueId,
            isCheckedOut = issueItem.isCheckout
        )
    }

    private fun trackShowRenewPopup(publicationId: Int, issueId: Int) {
        libraryTracker.trackClickRenewSubscription(
            publicationId = publicationId,
            issueId = issueId
        )
    }

    override fun bulkArchivingIssues(archive: Boolean) {
        // Only selected issues are changed. The tracking event uses the tab that is active when
        // the call is made.
        changeArchivedStateIssueItems(allIssues.filter { it.isSelected }, archive)
        if (archive) {
            libraryTracker.trackBulkArchive(libraryTabId)
        } else {
            libraryTracker.trackBulkUnarchive(libraryTabId)
        }
    }

    override fun bulkDeleteItems() {
        when (libraryTabId) {
            // On the bookmarks tab deletion waits for a confirmation dialog. On every other tab
            // issues are deleted at once.
            LibraryTab.BOOKMARKS -> view.showDeletionBookmarksDialog()
            else -> bulkDeleteIssues()
        }
    }

    companion object {
        /**
         * This is the result key that carries the deleted issue id when the screen closes.
         */
        private const val EXTRA_ACTION_DELETE_ISSUE = "EXTRA_ACTION_DELETE_ISSUE"
    }
}
