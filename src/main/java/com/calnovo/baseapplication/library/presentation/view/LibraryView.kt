/*
 * Declares what a library screen must render for its presenter: a whole LibraryViewState,
 * progress, empty states per tab, errors and messages, the reader launch, edit (bulk) mode and the
 * delete dialogs for issues with or without bookmarks. It extends SelectAllVisibilityListener and
 * redeclares that interface's two select-all methods at the end.
 */
package com.calnovo.baseapplication.library.presentation.view

import com.calnovo.baseapplication.base.presentation.view.SelectAllView.SelectAllVisibilityListener
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.baseapplication.library.presentation.model.SortOption
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryViewState

interface LibraryView : SelectAllVisibilityListener {

    fun render(state: LibraryViewState)
    fun hideProgress()
    fun showProgress()

    /**
     * These four take a visibility flag, and the hide methods below give a flag-free way to hide
     * each empty state.
     */
    fun showEmptyDownloads(isVisible: Boolean)
    fun showEmptyArchived(isVisible: Boolean)
    fun showEmptyBookmarks(isVisible: Boolean)
    fun showEmptyLibrary(isVisible: Boolean)

    fun hideEmptyDownloads()
    fun hideEmptyArchived()
    fun hideEmptyBookmarks()
    fun hideEmptyLibrary()

    fun showSyncError()
    fun toggleSwipeToRefresh(enable: Boolean)

    /**
     * pageNumber and articleId default to null, so a caller may pass only the publication and the
     * issue.
     */
    fun openReader(
        publicationId: Int,
        issueId: Int,
        pageNumber: Int? = null,
        articleId: Int? = null
    )

    /**
     * Maps a pager position to its tab id, while getViewPagerPosition returns the position as
     * nullable.
     */
    fun getLibraryTabIdByPosition(position: Int): LibraryTabId

    fun enableEditMode()
    fun disableEditMode()
    fun getViewPagerPosition(): Int?
    fun toggleViewPagerSwipe(enable: Boolean)
    /**
     * The plain and with-bookmarks dialogs each come in a bulk form that takes a list and a single
     * form that takes one IssueItem.
     */
    fun showBulkDeleteDialog(items: List<IssueItem>)
    fun showBulkDeleteWithBookmarksDialog(items: List<IssueItem>)
    fun showDeleteIssueWithBookmarksDialog(issueItem: IssueItem)
    fun showDeleteIssueDialog(issueItem: IssueItem)
    fun showDeletionBookmarksDialog()
    fun informParent()
    fun notifyIssueHidden(issueId: String)
    fun showFiltersDialog(sortOption: SortOption?)
    fun setToolbarMenuVisibility(visible: Boolean)
    fun showDownloadNetworkError(error: Throwable, issueItem: IssueItem)
    fun showDownloadUnexpectedError(error: Throwable, issueItem: IssueItem)
    /**
     * Receives both the expired count and the requested count, so the message can relate one to
     * the other.
     */
    fun showCheckoutExpiredMessage(expiredIssuesCount: Int, requestedIssuesCount: Int)
    fun showForbiddenDownloadByUserPreferencesError(issueItem: IssueItem)
    fun showUserOfflineForReadingACheckoutError()

    fun showIssueDownloadComplete(issueTitle: String, publicationName: String)
    /**
     * Overload of the error above that is keyed by ids and carries the same optional page and
     * article, instead of taking an IssueItem.
     */
    fun showForbiddenDownloadByUserPreferencesError(
        publicationId: Int,
        issueId: Int,
        pageNumber: Int? = null,
        articleId: Int? = null
    )

    fun dismissForbiddenDialogError()
    fun notifyIssueRevoked(issueId: String)
    fun showUnexpectedError(error: Throwable)
    fun showFetchZenithIdError()

    fun onSomethingChanged()
    fun showMessage(message: String)
    /**
     * Both take the number of items whose process completed, not the items themselves.
     */
    fun notifyIssuesHidden(processCompletedSize: Int)
    fun notifyIssuesRevoked(processCompletedSize: Int)

    fun showBulkArchiveSuccess(selectedAsArchived: Boolean, selectedItems: List<IssueItem>)
    fun showBulkDownloadStart(size: Int)
    /**
     * Only tabId is required, and each of the four flags defaults to null.
     */
    fun updateBulkModeView(tabId: LibraryTabId, canDelete: Boolean? = null, nullableCheckIfHasIssues: Boolean? = null, isArchiveChecked: Boolean? = null, isBookmarkChecked: Boolean? = null)
    fun onDeletionDone()

    override fun showSelectAllView()
    override fun hideSelectAllView()
}
