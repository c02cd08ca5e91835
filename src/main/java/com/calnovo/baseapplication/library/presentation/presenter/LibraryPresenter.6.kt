package com.calnovo.baseapplication.library.presentation.presenter

import com.calnovo.baseapplication.base.domain.SdkInteractor
import com.calnovo.baseapplication.domain.mapper.mapArchiveDto
import com.calnovo.baseapplication.library.domain.ArchiveInteractor
import com.calnovo.baseapplication.library.domain.LibraryBookmarksInteractor
import com.calnovo.baseapplication.library.presentation.model.BookmarkItem
import com.calnovo.baseapplication.library.presentation.model.DownloadState
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.baseapplication.library.presentation.model.LibraryItem
import com.calnovo.baseapplication.library.presentation.view.LibraryPresenterView
import com.calnovo.baseapplication.library.presentation.view.LibraryView
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTab
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryViewState
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import coroutine.AppCoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.library.tracking.LibraryTracker

class LibraryPresenter(
    private val view: LibraryView,
    private val bookmarksInteractor: LibraryBookmarksInteractor,
    private val calnovoSdkInteractor: SdkInteractor,
    private val libraryTracker: LibraryTracker,
    private val archiveInteractor: ArchiveInteractor,
    private val coroutineDispatchers: AppCoroutineDispatchers
) : LibraryPresenterView, BasePresenter(), DownloaderListener {

    /**
     * Null until a publication filter is set.
     */
    private var publicationId: Int? = null
    var allItems: List<LibraryItem> = mutableListOf()
        private set
    private var fetchIssuesScope: CoroutineScope? = null

    override fun bulkDownloadIssues() {
        val issuesToDownload = getAllIssues()
            .filter(IssueItem::isSelected)
            .filter { it.downloadStatus == DownloadState.NotDownloaded }

        // Only selected items still NotDownloaded are queued, so running a bulk download twice
        // does not request the same issue again.
        issuesToDownload.forEach(::downloadIssueItem)

        libraryTabId.let(libraryTracker::trackBulkDownload)
        // The count shown is the number queued, which can be lower than the number selected, and
        // an expired checkout is counted even though it only shows a message.
        view.showBulkDownloadStart(issuesToDownload.size)
        view.informParent()
        onItemsChanged()
    }

    /**
     * Changes the archived state of the selected items
     */
    override fun changeArchivedStateIssueItems(issueItems: List<IssueItem>, archived: Boolean) {
        view.showProgress()
        runTask(
            task = {
                issueItems.map {
                    // Each item is copied with the new flag, so the passed items keep their old
                    // state until BulkArchiveCallback handles the result.
                    mapArchiveDto(it.copy(isArchived = archived))
                }.run {
                    archiveInteractor.updateArchiveState(this)
                }
            },
            callback = BulkArchiveCallback(issueItems, this, archived),
            errorHandler = {
                view.showUnexpectedError(it)
                view.hideProgress()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Checks if issue being deleted has bookmarks
     */
    override fun checkForIssueBookmarksWhenDeleteClicked(issue: IssueItem) {
        runTask(
            task = {
                calnovoSdkInteractor.hasBookmarks(
                    issue.publicationId,
                    issue.issueId
                )
            },
            callback = { hasBookmarks ->
                if (hasBookmarks) {
                    view.showDeleteIssueWithBookmarksDialog(issue)
                } else {
                    view.showDeleteIssueDialog(issue)
                }
            },
            errorHandler = { view.showDeleteIssueDialog(issue) },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun deleteBookmarks(selectedBookmarks: List<BookmarkItem>) {
        view.showProgress()
        runTask(
            task = { bookmarksInteractor.deleteAllBookmarks(selectedBookmarks) },
            callback = {
                view.onDeletionDone()
                view.hideProgress()

                if (selectedBookmarks.size > 1) {
                    // Deleting a single bookmark is not tracked as a bulk delete.
                    libraryTracker.trackBulkDelete(LibraryTab.BOOKMARKS)
                }
                allItems = allItems - selectedBookmarks.mapNotNull { bookmarkItem: LibraryItem ->
                    allItems.firstOrNull {
                        // Each selected bookmark is matched against allItems by ids rather than by
                        // equality, and only matches are removed. An IssueItem found by issueId
                        // fails the BookmarkItem cast and throws.
                        if (it is IssueItem && bookmarkItem is IssueItem) {
                            it.issueId == bookmarkItem.issueId
                        } else it is BookmarkItem &&
                                bookmarkItem is BookmarkItem &&
                                it.issueId == bookmarkItem.issueId &&
                                it.storyId == bookmarkItem.storyId &&
                                it.pdfIndex == bookmarkItem.pdfIndex
                    } as BookmarkItem?
                }
                onItemsChanged()

                view.showMessage(
                    getDeletionMessage(
                        libraryTab = LibraryTab.BOOKMARKS,
                        numItems = selectedBookmarks.size
                    )
                )
                view.informParent()
            },
            errorHandler = {
                view.showUnexpectedError(it)
                view.hideProgress()
                view.informParent()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * isPreview is passed on as isSingleIssue, which decides whether the deletion is announced.
     */
    override fun deleteIssue(issueItem: IssueItem, isPreview: Boolean) {
        deleteIssues(listOf(issueItem), isPreview)
    }

    override fun deleteIssues(
        issueItems: List<IssueItem>,
        isSingleIssue: Boolean
    ) {
        deleteIssuesCheckingBookmarks(
            issuesToDelete = issueItems,
            notify = isSingleIssue
        )
    }

    override fun downloadIssueItem(issueItem: IssueItem) {
        val issue = allItems.firstOrNull {
            // Compared as a plain library item so the bookmark check stays a runtime check
            val target: LibraryItem = issueItem
            if (it is IssueItem) {
                it.issueId == target.issueId
            } else {
                it is BookmarkItem &&
                        target is BookmarkItem &&
                        it.issueId == target.issueId &&
                        it.storyId == target.storyId &&
                        it.pdfIndex == target.pdfIndex
            }
        } as? IssueItem

        // Nothing happens when the issue is no longer in allItems, so a stale item from an old
        // list starts no download.
        issue?.run {
            // The expired flag is read from the argument while the status is written to the
            // matched item; a caller must pass an item whose flag agrees with the stored one.
            if (issueItem.isAnExpiredCheckout) {
                showCheckoutExpiredMessage(this)
            } else {
                // The item found in allItems is marked, not the passed-in issueItem, so the state
                // the view renders changes before the download call returns.
                downloadStatus = DownloadState.Requested
                itemsToDownloadList.add(issueItem)
                onItemsChanged()

                runTask(
                    task = { calnovoSdkInteractor.downloadIssue(this.issueId, this.isCheckout) },
                    callback = DownloadStartedCallback(this, this@LibraryPresenter),
                    errorHandler = DownloadErrorHandler(this, this@LibraryPresenter),
                    coroutineDispatchers = coroutineDispatchers
                )
            }
        }
    }

    override fun fetchLibraryItems(forceRefresh: Boolean) {
        render(LibraryViewState.LoadingState(forceRefresh))
        // Cancelling the previous scope first means only the latest fetch can deliver results; an
        // older, slower request cannot overwrite a newer forceRefresh.
        fetchIssuesScope?.cancel()
        // A new scope is built on every fetch because a cancelled scope cannot launch again.
        val internalScope = CoroutineScope(coroutineDispatchers.mainDispatcher)
        fetchIssuesScope = internalScope
        fetchIssuesScope?.launch(
            block = FetchLibraryItemsCoroutine(
                forceRefresh = forceRefresh,
                presenter = this@LibraryPresenter
            )
        )
    }
}
