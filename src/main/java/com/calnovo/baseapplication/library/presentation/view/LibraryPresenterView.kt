/*
 * Declares the contract a library presenter offers its views and fragments. It covers read access
 * to the per-tab data sets (all, downloaded, bookmarked and archived), sort and search state,
 * registration of a download listener, handlers for user actions, and data-management operations
 * such as bulk download, delete and archive. It extends Presenter, so it also carries that base
 * lifecycle, and onDestroy is redeclared here as an explicit override.
 */
package com.calnovo.baseapplication.library.presentation.view

import com.calnovo.baseapplication.library.presentation.model.BookmarkItem
import com.calnovo.baseapplication.library.presentation.model.BookmarkedIssue
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.baseapplication.library.presentation.model.LibraryIssueItem
import com.calnovo.baseapplication.library.presentation.model.LibraryItem
import com.calnovo.baseapplication.library.presentation.model.SortOption
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId
import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

import java.util.Queue

interface LibraryPresenterView : Presenter {

    fun getDataSet(): List<LibraryIssueItem>
    fun getDownloadedDataSet(): List<LibraryIssueItem>
    fun getBookmarksDataSet(): List<BookmarkedIssue>
    /**
     * Bookmarks come back as BookmarkedIssue, while the other three data sets use
     * LibraryIssueItem.
     */
    fun getArchivedDataSet(): List<LibraryIssueItem>
    fun updateIssueAsCancelled()
    fun registerDownloadListener()
    fun unregisterDownloadListener()
    /**
     * Callers that omit the argument get updateUi = false.
     */
    fun fetchLibraryItems(updateUi: Boolean = false)
    fun setSortingSelected(sortingSelected: SortOption)
    fun getSortingSelected(): SortOption
    fun setSearchQuery(searchQuery: String)
    fun getSearchQuery(): String
    fun getLibraryTabId(): LibraryTabId
    /**
     * Typed as a Queue rather than a List, so callers take pending downloads from its head instead
     * of indexing into it.
     */
    fun getItemsToDownloadList(): Queue<IssueItem>
    fun getBulkModeTitle(): String

    /**
     * Takes the CalnovoTask handle itself, so a caller must keep the task it started in order to
     * cancel it.
     */
    fun cancelTask(calnovoTask: CalnovoTask)

    // User actions
    fun openPdfIssuePage(issueId: Int, publicationId: Int, pageNumber: Int)

    fun onSortFilterSelected(sortOption: SortOption)
    fun onFilterActionSelected()
    fun onPageChanged()
    /**
     * Redeclares the Presenter lifecycle callback so it is listed with the other presenter
     * operations.
     */
    override fun onDestroy()
    fun openIssueArticleById(issueId: Int, publicationId: Int, articleId: Int)
    fun openIssueItem(item: IssueItem)
    fun onLibraryItemClicked(item: LibraryItem)
    fun onPublicationItemClicked(publicationId: String, publicationPosition: Int)
    fun toggleSearchAction(enable: Boolean)
    /**
     * isEnable defaults to false, so a call with only the first argument passes false for it.
     */
    fun toggleBulkMode(tabId: Boolean, isEnable: Boolean = false)
    fun selectItems(itemsToSelect: List<LibraryItem>)
    fun unselectItems(itemsToUnselect: List<LibraryItem>)
    fun toggleSelectAll(select: Boolean)

    // Data management
    fun onLoadingCancelled()
    /**
     * Takes a nullable item, so a cancel can arrive with no issue attached.
     */
    fun onLoadingIssueCancelled(selectedItem: IssueItem?)
    /**
     * With no arguments, filterPublicationId is null and fromDeletionAction is false.
     */
    fun loadMyLibrary(filterPublicationId: Int? = null, fromDeletionAction: Boolean = false)
    fun refreshViewAfterSelect()
    /**
     * Only the tab and the count are required, and the publication and issue ids default to null.
     */
    fun getDeletionMessage(tabId: LibraryTabId, size: Int, nullablePublicationId: String? = null, nullableIssueId: String? = null): String
    fun goBackToMyLibrary()
    fun hideDownloadedIndicator(issueId: Int, publicationId: Int)
    fun setNotDownloaded(issueId: Int, publicationId: Int)
    fun bulkDownloadIssues()
    fun bulkDeleteItems()
    fun bulkArchivingIssues(archive: Boolean)
    fun deleteIssues(selectedItems: List<IssueItem>, fromDeletionAction: Boolean)
    fun deleteBookmarks(collectToRemove: List<BookmarkItem>)
    fun openIssueItemFromDeeplink(issueId: Int, publicationId: Int)

    // Item actions
    fun deleteIssue(issueId: Int)
    /**
     * Overload that takes the whole item and a force flag, unlike the id-only deleteIssue above.
     */
    fun deleteIssue(issueItem: IssueItem, force: Boolean)
    fun goBackToShop()

    fun checkForIssueBookmarksWhenDeleteClicked(item: IssueItem)
    fun uncheckout(issueItem: IssueItem)
    fun changeArchivedStateIssueItems(items: List<IssueItem>, selectedAsArchived: Boolean)
    fun downloadIssueItem(issueItem: IssueItem)
    /**
     * Needs the token id as well as the issue and publication ids.
     */
    fun renewSubscription(issueId: Int, publicationId: Int, tokenId: String)

}
