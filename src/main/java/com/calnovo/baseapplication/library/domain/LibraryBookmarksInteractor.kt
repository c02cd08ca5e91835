/*
 * Reads, deletes and syncs the user's bookmarks for the library, and stores the bookmark filter
 * settings. Reading takes PDF and story bookmarks from the SDK interactor, looks up each one's
 * library issue row in the newsstands database, and maps every pair into a BookmarkItem. Deleting
 * goes the other way: BookmarkItems are split by isPdf and rebuilt as SDK bookmark objects marked
 * deleted. Story bookmarks are deleted before PDF ones, and each deletion is then reported to
 * analytics with the injected source screen name. Syncing is skipped while offline.
 */
package com.calnovo.baseapplication.library.domain

import android.util.SparseArray
import analytics4.AnalyticsTracker
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.domain.mapper.mapPdfBookmark
import com.calnovo.baseapplication.domain.mapper.mapStoryBookmark
import com.calnovo.baseapplication.library.presentation.model.BookmarkItem
import com.calnovo.baseapplication.library.presentation.model.LibraryFilters
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import data.NewsstandsDatabaseRepository
import javax.inject.Inject
import javax.inject.Named

class LibraryBookmarksInteractor @Inject constructor(
    private val libraryConfigurationRepository: LibraryConfigurationRepository,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val connectionRepository: ConnectivityRepository,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    @Named("librarySourceScreen")
    private val analyticsSourceScreen: String
) {
    /**
     * Ties an SDK bookmark to its library issue row. The row is nullable and is passed as is to
     * the mappers.
     */
    private inner class BookmarkIssuePair<T>(
        val bookmark: T,
        val libraryIssueTable: LibraryIssueTable?
    )

    /**
     * Read from the configuration repository on every access; nothing is cached here.
     */
    val libraryBookmarkFilter: LibraryFilters
        get() = libraryConfigurationRepository.getMyLibraryBookmarkFilters()

    fun saveMyLibraryBookmarkFilter(libraryFilters: LibraryFilters) {
        libraryConfigurationRepository.saveMyLibraryBookmarkFilters(libraryFilters)
    }

    @Throws(CalnovoException::class)
    suspend fun syncBookmarks() {
        // When offline this returns without syncing and without an error. Failures from the SDK
        // sync itself propagate to the caller.
        if (connectionRepository.isConnected()) {
            calnovoSdkInteractor.syncBookmarks()
        }
    }

    /**
     * Lists PDF and story bookmarks from the SDK, each joined to its library issue row. They are
     * passed so that mergeBookmarks receives story pairs first.
     */
    suspend fun getBookmarksLocally(): List<BookmarkItem> {
        // Each bookmark costs one database lookup, so the work grows with the bookmark count.
        val pdfBookmarks = mapToPdfLibraryIssueTable(
            calnovoSdkInteractor.getPdfBookmarks()
        )
        val storyBookmarks = mapToStoryLibraryIssueTable(
            calnovoSdkInteractor.getStoryBookmarks()
        )
        return mergeBookmarks(storyBookmarks, pdfBookmarks)
    }

    suspend fun deleteAllBookmarks(list: List<BookmarkItem>) {
        // first holds the story bookmarks and second the PDF ones, matching the Pair order built
        // in splitBookmarks.
        val bookmarksByType = splitBookmarks(list)
        // If the story delete throws, the PDF bookmarks are neither deleted nor tracked.
        deleteStoryBookmarks(bookmarksByType.first)
        deletePdfBookmarks(bookmarksByType.second)
    }

    suspend fun deletePdfBookmarks(list: List<PdfBookmark>) {
        // Tracking runs only after the SDK call returns, so a failed delete sends no analytics
        // events.
        calnovoSdkInteractor.deletePdfBookmarks(list)
        trackDeletedPdfBookmarks(list)
    }

    suspend fun deleteStoryBookmarks(list: List<StoryBookmark>) {
        calnovoSdkInteractor.deleteStoryBookmarks(list)
        trackDeletedBookmarks(list)
    }

    /**
     * Keys are string resource ids that trackAction pairs with their values. The PDF variant
     * reports the page from pdfIndex.
     */
    private fun createTrackingParamsFrom(bookmark: PdfBookmark): SparseArray<String?> {
        val params = SparseArray<String?>()
        params.put(R.string.an_param_publication_id, bookmark.publicationId.toString())
        params.put(R.string.an_param_issue_id, bookmark.issueId.toString())
        params.put(R.string.zsdk_an_param_page_number, bookmark.pdfIndex.toString())
        params.put(
            R.string.zsdk_an_param_sourcescreen,
            analyticsSourceScreen
        )
        return params
    }

    /**
     * The story variant sends the article id from storyId where the PDF variant sends a page
     * number.
     */
    private fun createTrackingParamsFrom(bookmark: StoryBookmark): SparseArray<String?> {
        val params = SparseArray<String?>()
        params.put(R.string.an_param_publication_id, bookmark.publicationId.toString())
        params.put(R.string.an_param_issue_id, bookmark.issueId.toString())
        params.put(R.string.an_param_article_id, bookmark.storyId.toString())
        params.put(
            R.string.zsdk_an_param_sourcescreen,
            analyticsSourceScreen
        )
        return params
    }

    /**
     * Keeps the input order, and a bookmark with no matching issue row is still kept, with a null
     * row.
     */
    private fun mapToPdfLibraryIssueTable(list: List<PdfBookmark>): List<BookmarkIssuePair<PdfBookmark>> {
        val pdfBookmarkPairs: MutableList<BookmarkIssuePair<PdfBookmark>> = mutableListOf()
        list.forEach {
            val libraryIssueTable = newsstandsDatabaseRepository
                .getLibraryIssueTable(it.publicationId, it.issueId)
            pdfBookmarkPairs.add(BookmarkIssuePair(it, libraryIssueTable))
        }
        return pdfBookmarkPairs
    }

    /**
     * Same pairing as the PDF mapping, one lookup per story bookmark.
     */
    private fun mapToStoryLibraryIssueTable(list: List<StoryBookmark>):
        List<BookmarkIssuePair<StoryBookmark>> {
        val storyBookmarkPairs: MutableList<BookmarkIssuePair<StoryBookmark>> = mutableListOf()
        for (bookmark in list) {
            val libraryIssueTable = newsstandsDatabaseRepository.getLibraryIssueTable(bookmark.publicationId, bookmark.issueId)
            storyBookmarkPairs.add(BookmarkIssuePair(bookmark, libraryIssueTable))
        }
        return storyBookmarkPairs
    }

    /**
     * Output order is all story items, then all PDF items, each group in the order given. For
     * example, with 2 stories and 3 PDFs, indices 0 to 1 are stories and 2 to 4 are PDFs.
     */
    private fun mergeBookmarks(
        storyBookmarks: List<BookmarkIssuePair<StoryBookmark>>,
        pdfBookmarks: List<BookmarkIssuePair<PdfBookmark>>
    ): List<BookmarkItem> {
        val bookmarkItems: MutableList<BookmarkItem> = ArrayList()
        for (pair in storyBookmarks) {
            bookmarkItems.add(mapStoryBookmark(pair.bookmark, pair.libraryIssueTable))
        }
        for (pair in pdfBookmarks) {
            bookmarkItems.add(mapPdfBookmark(pair.bookmark, pair.libraryIssueTable))
        }
        return bookmarkItems
    }

    /**
     * Rebuilds SDK bookmark objects from display items. Note that updatedAt is filled from the
     * item's createdAt.
     */
    private fun splitBookmarks(list: List<BookmarkItem>): Pair<List<StoryBookmark>, List<PdfBookmark>> {
        val storyBookmarks: MutableList<StoryBookmark> = ArrayList()
        val pdfBookmarks: MutableList<PdfBookmark> = ArrayList()
        for (bookmark in list) {
            if (bookmark.isPdf) {
                val bookmarkToDelete = PdfBookmark().apply {
                    bookmarkId = bookmark.id
                    publicationId = bookmark.publicationId
                    issueId = bookmark.issueId
                    // A PDF item with a null pdfIndex throws here, which aborts the whole split
                    // before any bookmark is deleted.
                    pdfIndex = bookmark.pdfIndex!!
                    publicationName = bookmark.publicationName
                    issueName = bookmark.name
                    issueCover = bookmark.coverImage
                    pdfThumbnail = bookmark.pdfThumbNail
                    folioNumber = bookmark.folioNumber
                    updatedAt = bookmark.createdAt
                    publishDate = bookmark.publishDate
                    // The copy is flagged as deleted before it reaches the SDK delete call.
                    setIsDeleted(true)
                    ownerId = bookmark.ownerId
                    fingerprint = bookmark.fingerprint
                }
                pdfBookmarks.add(bookmarkToDelete)
            } else {
                val bookmarkToDelete = StoryBookmark().apply {
                    bookmarkId = bookmark.id
                    publicationId = bookmark.publicationId
                    issueId = bookmark.issueId
                    // Any item without isPdf is treated as a story, so a null storyId throws and
                    // aborts the split.
                    storyId = bookmark.storyId!!
                    storyTitle = bookmark.storyTitle
                    storyThumbnail = bookmark.storyThumbnail
                    issueName = bookmark.name
                    issueCover = bookmark.coverImage
                    updatedAt = bookmark.createdAt
                    publishDate = bookmark.publishDate
                    setIsDeleted(true)
                    ownerId = bookmark.ownerId
                    fingerprint = bookmark.fingerprint
                }
                storyBookmarks.add(bookmarkToDelete)
            }
        }
        return Pair(storyBookmarks, pdfBookmarks)
    }

    /**
     * Sends one article bookmark delete action per story bookmark.
     */
    private fun trackDeletedBookmarks(list: List<StoryBookmark>) {
        list.forEach {
            calnovoAnalyticsRepository.trackAction(
                R.string.zsdk_an_action_delete_article_bookmark,
                createTrackingParamsFrom(it)
            )
        }
    }

    /**
     * Sends one PDF bookmark delete action per PDF bookmark, with the page number taken from
     * pdfIndex.
     */
    private fun trackDeletedPdfBookmarks(list: List<PdfBookmark>) {
        list.forEach {
            calnovoAnalyticsRepository.trackAction(
                R.string.zsdk_an_action_delete_pdf_bookmark,
                createTrackingParamsFrom(it)
            )
        }
    }
}
