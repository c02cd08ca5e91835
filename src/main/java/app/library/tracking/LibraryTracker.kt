/*
 * Declares the analytics events the library screens report: opening issues and bookmarks, renewal
 * prompts, edit-mode and bulk actions, downloads, sorting and search. Callers depend on this
 * interface, and LibraryTrackerImpl supplies the calls that reach the analytics tracker.
 */
package app.library.tracking

import com.calnovo.baseapplication.library.presentation.model.SortOption
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId

interface LibraryTracker {
    /**
     * In the implementation, pageNumber is sent only when isPdf is true and articleId only when it
     * is false; either may be null.
     */
    fun trackOpenBookmark(
        publicationId: Int,
        issueId: Int,
        isHpub: Boolean,
        isPdf: Boolean,
        pageNumber: Int?,
        articleId: Int?
    )
    fun trackOpenIssueClick(publicationId: Int, issueId: Int, isHpub: Boolean)
    fun trackClickRenewSubscription(publicationId: Int, issueId: Int)
    fun trackShowRenewPopup(publicationId: Int, issueId: Int)
    fun trackActionSelectAll(selectedTab: LibraryTabId)
    fun trackActionDeleteIssue(publicationId: Int, issueId: Int, isBookmarksDeleted: Boolean, isHpub: Boolean)
    fun trackActionOnPageChanged(selectedTab: LibraryTabId)
    fun trackActionStartEditActionMode(selectedTab: LibraryTabId, isHold: Boolean)
    fun trackActionDownloadStarted(publicationId: Int, issueId: Int)
    fun trackActionDownloadFinished(publicationId: Int, issueId: Int)
    fun trackActionDownloadStopped(publicationId: Int, issueId: Int)
    fun trackSorting(sortOption: SortOption)
    fun trackSearchAction()
    fun trackBulkUnarchive(selectedTab: LibraryTabId)
    fun trackBulkDelete(selectedTab: LibraryTabId)
    fun trackBulkArchive(selectedTab: LibraryTabId)
    fun trackBulkDownload(selectedTab: LibraryTabId)
}
