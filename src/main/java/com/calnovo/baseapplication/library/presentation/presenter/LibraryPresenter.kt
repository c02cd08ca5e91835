package com.calnovo.baseapplication.library.presentation.presenter

import com.calnovo.baseapplication.library.presentation.model.BookmarkItem
import com.calnovo.baseapplication.library.presentation.model.DownloadState
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.core.domain.exception.CalnovoErrorType
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

open class LibraryPresenter {

    object IgnoreThrowableAction : Function1<Throwable, Unit> {
        override fun invoke(e: Throwable) {
            // Errors are intentionally ignored.
        }
    }

    private inner class DownloadErrorHandler(val realIssueItem: IssueItem) : Function1<Throwable, Unit> {

        override fun invoke(error: Throwable) {
            when (error) {
                is CalnovoErrorType.CheckoutExpiredException -> {
                    realIssueItem.downloadStatus = DownloadState.MetadataError
                    view.showUserOfflineForReadingACheckoutError()
                    onItemsChanged()
                }
                is CalnovoErrorType.MobileDataDownloadNotAllowed -> {
                    realIssueItem.downloadStatus = DownloadState.MobileDataError
                    // The preference error is shown only when no other item is still Requested, so
                    // a batch of queued downloads reports it once, after the last one fails.
                    if (itemsToDownloadList.none { item -> item.downloadStatus == DownloadState.Requested }) {
                        view.showForbiddenDownloadByUserPreferencesError(realIssueItem)
                    }
                    onItemsChanged()
                }
                else -> {
                    // Other errors get a delayed hide scheduled for this issue before its state
                    // turns to MetadataError.
                    launchHideErrorCoroutine(realIssueItem.publicationId, realIssueItem.issueId)
                    realIssueItem.downloadStatus = DownloadState.MetadataError
                    onItemsChanged()
                }
            }
        }
    }

    private inner class BulkArchiveCallback(
        private val issueItems: List<IssueItem>,
        private val archived: Boolean
    ) : Function1<Boolean, Unit> {

        override fun invoke(success: Boolean) {
            // Each archived issue is looked up in allItems by issueId; issues no longer listed are
            // skipped. The flag is set regardless of the success value.
            issueItems.forEach { issueItem ->
                (allItems.firstOrNull { it is IssueItem && it.issueId == issueItem.issueId } as? IssueItem)?.archived = archived
            }
            view.hideProgress()
            view.showBulkArchiveSuccess(archived = archived, issueItems = issueItems)
            view.informParent()
            onItemsChanged()
        }
    }

    private suspend fun fetchLibraryItemsCoroutine(showLoadingStatus: Boolean) {
        try {
            // Bookmarks are synced remotely only on a visible (loading) refresh; a silent refresh
            // instead forces issue file synchronization.
            if (showLoadingStatus) bookmarksInteractor.syncBookmarks()
            bookmarksInteractor.getBookmarksLocally().let { localBookmarks ->
                issuesInteractor.fetchIssues(forceIssueFilesSynchronization = !showLoadingStatus)
                    .catch {
                        withContext(coroutineDispatchers.io()) {
                            handleFetchIssuesException(it)
                        }
                    }
                    .collect(MergeBookmarksCollector(localBookmarks))
            }
        } catch (error: Exception) {
            withContext(coroutineDispatchers.io()) {
                handleFetchIssuesException(error)
            }
        }
    }

    private inner class MergeBookmarksCollector(
        val bookmarks: List<BookmarkItem>
    ) : FlowCollector<List<IssueItem>> {
        override suspend fun emit(issues: List<IssueItem>) {
            // An issue already held from an earlier fetch keeps its progress and size; any error
            // state resets to NotDownloaded so a refetch offers the download again, and
            // JustDownloaded settles into Downloaded.
            issues.forEach { newLibraryIssue ->
                allIssues.firstOrNull { it.issueId == newLibraryIssue.issueId }?.let { currentLibraryIssue ->
                    val downloadState = when {
                        currentLibraryIssue.downloadStatus == DownloadState.DownloadError ||
                                currentLibraryIssue.downloadStatus == DownloadState.MetadataError ||
                                currentLibraryIssue.downloadStatus == DownloadState.MobileDataError -> {
                            DownloadState.NotDownloaded
                        }
                        currentLibraryIssue.downloadStatus == DownloadState.JustDownloaded -> DownloadState.Downloaded
                        else -> currentLibraryIssue.downloadStatus
                    }
                    newLibraryIssue.downloadStatus = downloadState
                    newLibraryIssue.progress = currentLibraryIssue.progress
                    newLibraryIssue.size = currentLibraryIssue.size
                }
            }
            // The whole list is replaced with the fresh issues followed by the bookmarks, so items
            // absent from this emission are dropped.
            allItems = (issues + bookmarks)
            withContext(coroutineDispatchers.io()) {
                checkRevokedIssues()
                checkHiddenIssues()
                onItemsChanged()
            }
        }
    }

    private inner class DownloadStartedCallback(
        private val realIssueItem: IssueItem
    ) : Function1<Unit, Unit> {

        override fun invoke(success: Unit) {
            realIssueItem.downloadStatus = DownloadState.InProgress
            onItemsChanged()
        }
    }

    /**
     * Suspends for three seconds, the time an error state stays visible before it is hidden.
     */
    private suspend fun hideErrorDelayCoroutine() {
        delay(3000L)
    }
}
