package com.calnovo.baseapplication.library.presentation.presenter

import activityutils.isMobileDataNotAllowedError
import app.library.tracking.LibraryTracker
import app.navigation4.Navigator
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.library.domain.LibraryIssuesInteractor
import com.calnovo.baseapplication.library.presentation.model.BookmarkItem
import com.calnovo.baseapplication.library.presentation.model.DownloadState
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.baseapplication.library.presentation.model.LibraryItem
import com.calnovo.baseapplication.library.presentation.model.SortOption
import com.calnovo.baseapplication.library.presentation.view.LibraryPresenterView
import com.calnovo.baseapplication.library.presentation.view.LibraryView
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import coroutine.CalnovoCoroutineDispatchers
import kotlinx.coroutines.withContext
import network.response.BundleBuilder

// This excerpt is one part of the LibraryPresenter class. It holds the handlers for
// library item clicks, download cancellation, page changes, pause and progress updates,
// publication and sort selection, and the opening of issues, articles and readers.
// Members used here but declared in other parts:
//   private fun addOpenBookmarkSubscription(bookmark: BookmarkItem)
//   fun getAllItems(): List<LibraryItem>
//   fun launchHideErrorCoroutine(publicationId: Int, issueId: Int)
//   fun onItemsChanged(integer: Int? = null)
//   private fun onOpenIssueRequestError(issueItem: IssueItem, error: Throwable)
//   private fun setDownloadProgressStatus(issueItem: IssueItem)
//   private fun showCheckoutExpiredMessage(issueItem: IssueItem)
//   private fun startCheckoutFlow(bookmark: BookmarkItem)
//   private fun trackOpenBookmark(bookmark: BookmarkItem)
//   private fun trackOpenIssueClickEvent(issueItem: IssueItem)
//   fun updateIssueViewDownloadStatus(issueId: Int, downloadState: DownloadState, progress: Float? = null): IssueItem
//   fun deleteIssue(issueId: Int)
//   fun getItemsToDownloadList(): Queue<IssueItem>
//   val libraryTabId: LibraryTab
//   fun refreshViewAfterSelect()
class LibraryPresenter(
    internal val view: LibraryView,
    private val navigator: Navigator,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    internal val issuesInteractor: LibraryIssuesInteractor,
    internal val libraryTracker: LibraryTracker,
    internal val coroutineDispatchers: CalnovoCoroutineDispatchers,
) : BasePresenter(), LibraryPresenterView,
    DownloaderListener {

    private var isInBulkMode = false
    private var publicationId: Int? = null

    override fun onLibraryItemClicked(libraryItem: LibraryItem) {
        if (isInBulkMode) {
            // In bulk mode a click toggles selection instead of opening anything. The match uses
            // identity fields rather than the reference: issues by issueId, bookmarks by issueId,
            // storyId and pdfIndex. The stored item gets the negation of the clicked item's
            // isSelected flag. If nothing matches, no item changes.
            getAllItems()
                .firstOrNull {
                    when (it) {
                        is IssueItem -> libraryItem is IssueItem && it.issueId == libraryItem.issueId
                        is BookmarkItem -> libraryItem is BookmarkItem &&
                            it.issueId == libraryItem.issueId &&
                            it.storyId == libraryItem.storyId &&
                            it.pdfIndex == libraryItem.pdfIndex
                    }
                }
                ?.isSelected = !libraryItem.isSelected
            // Runs even when no item matched, so the view always redraws after a bulk-mode click.
            refreshViewAfterSelect()
        } else {
            when (libraryItem) {
                is IssueItem -> {
                    // Expired checkouts never reach openIssueItem, so no reader is opened and no
                    // download is queued for them.
                    if (libraryItem.isAnExpiredCheckout) {
                        showCheckoutExpiredMessage(libraryItem)
                    } else {
                        openIssueItem(libraryItem)
                    }
                }

                is BookmarkItem -> {
                    when {
                        libraryItem.isFromAnExpiredCheckout -> {
                            view.showCheckoutExpiredMessage(libraryItem.publicationId, libraryItem.issueId)
                        }

                        libraryItem.isCheckout -> {
                            startCheckoutFlow(libraryItem)
                        }

                        else -> {
                            view.showProgress()
                            addOpenBookmarkSubscription(libraryItem)
                        }
                    }
                    // Tracking runs after every bookmark branch, including the expired-checkout
                    // message and the checkout flow.
                    trackOpenBookmark(libraryItem)
                }
            }
        }
    }

    override fun onLoadingCancelled() {
        // Cancelling the general loading tears down the whole presenter, not just one issue.
        onDestroy()
    }

    override fun onLoadingIssueCancelled(issueItem: IssueItem) {
        // The issue is taken out of the download queue first so it is not picked up again. Only
        // then is its status reset and its content deleted.
        getItemsToDownloadList().remove(issueItem)
        updateIssueViewDownloadStatus(issueItem.issueId, DownloadState.NotDownloaded)
        deleteIssue(issueItem.issueId)
    }

    override fun onPageChanged() {
        libraryTracker.trackActionOnPageChanged(libraryTabId)
    }

    override fun onPause(pubId: Int, issueId: Int) {
        runTask(
            coroutine = {
                withContext(coroutineDispatchers.ioDispatcher) {
                    // Status updates from the downloader run on the IO dispatcher.
                    updateIssueViewDownloadStatus(issueId, DownloadState.Paused)
                }
            },
            coroutineDispatchersHandler = coroutineDispatchers,
        )
    }

    override fun onProgressChanged(pubId: Int, issueId: Int, issuePercent: Float, file: String) {
        runTask(
            coroutine = {
                withContext(coroutineDispatchers.ioDispatcher) {
                    updateIssueViewDownloadStatus(issueId, DownloadState.InProgress, issuePercent)
                }
            },
            coroutineDispatchersHandler = coroutineDispatchers,
        )
    }

    override fun onPublicationItemClicked(publicationTitle: String, publicationId: Int) {
        navigator.navigateToPublicationLibraryItems(
            BundleBuilder(
                "EXTRA_PUBLICATION_ID" to publicationId,
                "EXTRA_PUBLICATION_TITLE" to publicationTitle,
                "LIBRARY_TAB_ID_EXTRA" to libraryTabId,
            ),
        )
    }

    override fun onSortFilterSelected(newSort: SortOption) {
        // The sort is saved before onItemsChanged so the reload already uses the new option.
        issuesInteractor.saveSortTypeFilter(newSort)
        libraryTracker.trackSorting(newSort)
        onItemsChanged()
    }

    override fun openIssueArticleById(publicationId: Int, issueId: Int, articleId: Int) {
        runTask(
            coroutine = {
                calnovoSdkInteractor.openStoryById(
                    publicationId = publicationId,
                    issueId = issueId,
                    storyId = articleId,
                )
            },
            onErrorCallback = {
                if (it.isMobileDataNotAllowedError()) {
                    // Only the mobile-data refusal gets view feedback here. Any other error is
                    // passed to the callback and ignored.
                    view.showForbiddenDownloadByUserPreferencesError(
                        publicationId = publicationId,
                        issueId = issueId,
                        articleId = articleId,
                    )
                }
            },
            coroutineDispatchersHandler = coroutineDispatchers,
        )
    }

    override fun openIssueItem(issueItem: IssueItem) {
        // The click is resolved against the presenter's current list. If no stored issue matches,
        // nothing is tracked, queued or opened.
        val issue = getAllItems().firstOrNull {
            if (it is IssueItem)
                issueItem is IssueItem && it.issueId == issueItem.issueId
            else {
                it is BookmarkItem && issueItem is BookmarkItem &&
                    it.issueId == issueItem.issueId &&
                    it.storyId == issueItem.storyId &&
                    it.pdfIndex == issueItem.pdfIndex
            }
        }
        (issue as IssueItem?)?.let {
            trackOpenIssueClickEvent(it)
            // Must run before the Requested check below, which reads the status this call leaves
            // on the item.
            setDownloadProgressStatus(it)
            // Only items whose status is Requested at this point are added to the download queue.
            if (it.downloadStatus == DownloadState.Requested) {
                getItemsToDownloadList().add(it)
            }
            runTask(
                coroutine = {
                    calnovoSdkInteractor.openReader(
                        publicationId = it.publicationId,
                        issueId = it.issueId,
                        isNativePdf = issueItem.isCheckout,
                    )
                },
                onErrorCallback = { error ->
                    when (error) {
                        is CalnovoErrorType.CheckoutExpiredException -> view.showUserOfflineForReadingACheckoutError()
                        else -> {
                            // Shared handling for every failure except an expired checkout, which
                            // only shows the offline message.
                            onOpenIssueRequestError(it, error)
                            when (error) {
                                is CalnovoErrorType.MobileDataDownloadNotAllowed -> {
                                    // A mobile-data refusal leaves the issue shown as in progress
                                    // at 0 rather than in an error state.
                                    updateIssueViewDownloadStatus(it.issueId, DownloadState.InProgress, 0f)
                                }

                                else -> {
                                    // Any other failure marks the item MetadataError and schedules
                                    // hiding that error for this publication and issue.
                                    it.downloadStatus = DownloadState.MetadataError
                                    launchHideErrorCoroutine(it.publicationId, it.issueId)
                                }
                            }
                            // Redraws the list so the status set just above becomes visible.
                            onItemsChanged()
                        }
                    }
                },
                coroutineDispatchersHandler = coroutineDispatchers,
            )
        }
    }

}
