package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.data.database.entity.AdsTable
import com.calnovo.sdk.data.database.entity.BookmarkPdfTable
import com.calnovo.sdk.data.database.entity.BookmarkStoryTable
import com.calnovo.sdk.data.database.entity.DownloadMetadataTable
import com.calnovo.sdk.data.database.entity.DownloadPriorityTable
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.data.database.entity.PublicationsTable
import com.calnovo.sdk.data.database.entity.StoriesImageTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.data.database.entity.StorySearchableContentsTable
import com.calnovo.sdk.domain.model.DownloadStatus
import java.sql.SQLException
import java.util.Date

/**
 * Interface for all the database operations used along SDK.
 */
interface DatabaseRepository : BaseDatabaseRepository {

    /**
     * Publications methods
     */

    @Throws(SQLException::class)
    fun createOrUpdatePublication(publication: PublicationsTable): Boolean

    /**
     * Removes the cached publication row by its id; the result reports whether the delete
     * succeeded.
     */
    @Throws(SQLException::class)
    fun deletePublication(publicationId: Int): Boolean

    /**
     * Issues methods
     */

    /**
     * Creates an [IssuesTable] in cache.
     *
     * @param issue Issue instance to store.
     */
    @Throws(SQLException::class)
    fun createOrUpdateIssue(issue: IssuesTable): Boolean

    /**
     * Retrieve an [IssuesTable] from cache.
     *
     * @param issueId Issue's Id
     */
    @Throws(SQLException::class)
    fun getIssue(issueId: Int): IssuesTable?

    /**
     * Retrieve all Issues stored in cache.
     */
    @Throws(SQLException::class)
    fun getIssues(): List<IssuesTable>

    /**
     * Checks the cache for an issue by both publication and issue id, without loading the row.
     */
    @Throws(SQLException::class)
    fun existsIssue(publicationId: Int, issueId: Int): Boolean

    /**
     * Retrieve all Stories of a given Issue, from cache.
     *
     * @param issueId Issue's Id
     */
    @Throws(SQLException::class)
    fun getIssueStories(issueId: Int): List<StoriesTable>

    /**
     * Delete an Issue from cache. In case of any error it returns false.
     *
     * @param issue Issue's instance
     */
    @Throws(SQLException::class)
    fun deleteIssue(issue: IssuesTable): Boolean

    /**
     * Deletes an Issue from cache.
     *
     * @param issueId Issue Id that we want to delete.
     */
    @Throws(SQLException::class)
    fun deleteIssueByIssueId(issueId: Int): Boolean

    /**
     * Stories methods
     */

    /**
     * Creates a page in cache.
     *
     * @param page Page instance to store.
     */
    @Throws(SQLException::class)
    fun createOrUpdatePage(page: PdfTable): Boolean

    /**
     * Retrieves a list of page of a story from cache.
     *
     * @param story Story instance.
     */
    fun getPagesPerStory(story: StoriesTable): List<PdfTable>

    /**
     * Retrieves a single page passing the index of the page.
     *
     * @param issueId Issue Id of the page that we are looking for.
     * @param index Page index.
     */
    @Throws(SQLException::class)
    fun getPageByIndex(
        issueId: Int,
        index: Int
    ): PdfTable?

    /**
     * Retrieves a single page passing the folio of the page.
     *
     * @param issueId Issue Id of the page that we are looking for.
     * @param folio Folio of the page.
     */
    @Throws(SQLException::class)
    fun getPageByFolio(
        issueId: Int,
        folio: String
    ): PdfTable?

    /**
     * Deletes a list of pages from cache.
     *
     * @param pages list of pages to delete.
     */
    @Throws(SQLException::class)
    fun deletePages(pages: Collection<PdfTable>): Boolean

    /**
     * Deletes a set of stories.
     *
     * @param stories list of stories to delete.
     */
    @Throws(SQLException::class)
    fun deleteStories(stories: Collection<StoriesTable>): Boolean

    /**
     * Deletes all the ads of a set of stories.
     *
     * @param stories list of stories to delete ads from
     */
    @Throws(SQLException::class)
    fun deleteAdsByStories(stories: Collection<StoriesTable>): Boolean

    /**
     * Deletes all the storiespages from a list of pages.
     *
     * @param pages list of pages to delete storiespages from
     */
    @Throws(SQLException::class)
    fun deleteStoryPagesByPages(pages: Collection<PdfTable>): Boolean

    /**
     * Deletes all the storiespages from a list of stories.
     *
     * @param stories list of stories to delete storiespages from
     */
    @Throws(SQLException::class)
    fun deleteStoryPagesByStories(stories: Collection<StoriesTable>): Boolean

    /**
     * Deletes all the storiesimages from a list of stories.
     *
     * @param stories list of stories to delete storiesimages from
     */
    @Throws(SQLException::class)
    fun deleteStoryImagesByStories(stories: Collection<StoriesTable>): Boolean

    /**
     * Creates a relation between a story and a page.
     *
     * @param storyPdf Story-page relation to store.
     */
    @Throws(SQLException::class)
    fun createStoryPdfRelation(storyPdf: StoryPdfTable): Int

    /**
     * Retrieve all Stories of an Issue that have all it's Pages downloaded
     *
     * @param issueId Issue's Id
     *
     * @return a list of Stories belonging to the Issue and that are marked as downloaded.
     */
    @Throws(SQLException::class)
    fun getDownloadCompletedStories(issueId: Int): List<StoriesTable>

    /**
     * Reports whether download work is still recorded for the issue identified by both ids.
     */
    @Throws(SQLException::class)
    fun isIssueDownloading(publicationId: Int, issueId: Int):Boolean

    /**
     * Inserts the ad, or updates it when a row with the same key already exists.
     */
    @Throws(SQLException::class)
    fun createOrUpdateAd(ad: AdsTable): Boolean

    /**
     * Suspends while reading; the return type is non-null, so callers get no null for a missing
     * ad.
     */
    @Throws(SQLException::class)
    suspend fun getAdById(adId: Int): AdsTable

    /**
     * Reports whether a single story of the given issue still has download work recorded.
     */
    @Throws(SQLException::class)
    suspend fun isStoryDownloading(publicationId: Int, issueId: Int, storyId: Int): Boolean

    /**
     * Inserts the story, or updates it when a row with the same key already exists.
     */
    @Throws(SQLException::class)
    fun createOrUpdateStory(story: StoriesTable): Boolean

    /**
     * Looks a story up by its server story id within a publication; returns null when none
     * matches.
     */
    @Throws(SQLException::class)
    fun getStoryById(
        publicationId: Int,
        storyId: Int
    ): StoriesTable?

    @Throws(SQLException::class)
    fun getStoryByLocalId(
        pubId: Int,
        localId: Int
    ): StoriesTable?

    @Throws(SQLException::class)
    fun createOrUpdateStoryImage(storyImage: StoriesImageTable): Boolean

    /**
     * Finds the stored story images of one issue and publication whose url matches the given
     * string.
     */
    @Throws(SQLException::class)
    fun getStoryImagesByImageUrl(
        issueId: Int,
        pubId:Int,
        storyUrl: String
    ): List<StoriesImageTable>

    /**
     * Lists the stored images of a story, scoped by publication because story ids are passed with
     * it.
     */
    @Throws(SQLException::class)
    fun getStoryImagesByStoryId(
        storyId: Int,
        pubId: Int
    ): List<StoriesImageTable>

    /**
     * Bookmark methods
     */

    /**
     * Creates a [BookmarkStoryTable] in cache.
     *
     * @param storyBookmark StoryBookmark instance to store.
     */
    @Throws(SQLException::class)
    fun createOrUpdateBookmarkStory(storyBookmark: BookmarkStoryTable): Boolean

    /**
     * Creates a [BookmarkPdfTable] in cache.
     *
     * @param pdfBookmark PdfBookmark instance to store.
     */
    @Throws(SQLException::class)
    fun createOrUpdateBookmarkPdf(pdfBookmark: BookmarkPdfTable): Boolean

    /**
     * Retrieves the Bookmarks instances per issue.
     *
     * @param issueId Issue Id
     */
    @Throws(SQLException::class)
    fun getBookmarksPdfByIssue(pubId:Int, issueId: Int): List<BookmarkPdfTable>

    /**
     * Returns the story bookmarks of one issue, scoped by publication id as well as issue id.
     */
    @Throws(SQLException::class)
    fun getBookmarksStoryByIssue(pubId: Int, issueId: Int): List<BookmarkStoryTable>

    /**
     * Looks up the single page bookmark of an issue page; returns null when that page is not
     * bookmarked.
     */
    @Throws(SQLException::class)
    fun getPdfBookmark(
        publicationId: Int,
        issueId: Int,
        pageId: Int
    ): BookmarkPdfTable?

    @Throws(SQLException::class)
    fun getStoryBookmark(
        publicationId: Int,
        issueId: Int,
        storyId: Int
    ): BookmarkStoryTable?

    /**
     * Deletes Pdf Bookmarks from cache.
     *
     * @param publicationId Publication Id.
     * @param issueId Issue Id.
     */
    @Throws(SQLException::class)
    fun deletePdfBookmarks(publicationId: Int, issueId: Int): Boolean

    /**
     * Deletes story Bookmarks from cache.
     *
     * @param publicationId Publication Id.
     * @param issueId Issue Id.
     */
    @Throws(SQLException::class)
    fun deleteStoryBookmarks(publicationId: Int, issueId: Int): Boolean

    /**
     * Deletes an issue's metadata (bookmarks, download metadata, etc)
     *
     * @param publicationId Publication Id.
     * @param issueId Issue Id.
     */
    @Throws(SQLException::class)
    fun deleteIssueMetadata(publicationId: Int, issueId: Int): Boolean

    /**
     * Updates the owner ID of the bookmarks.
     *
     * @param newUserId Id of the bookmarks' updated owner.
     */
    @Throws(SQLException::class)
    fun updateBookmarksOwner(newUserId: Long)

    /**
     * Updates the owner ID of the issues.
     *
     * @param newUserId Id of the issue's updated owner.
     */
    @Throws(SQLException::class)
    fun updateIssuesOwner(newUserId: Long)

    /**
     * DownloadPriorityTable methods
     */

    /**
     * Deletes [DownloadPriorityTable] from cache.
     *
     * @param publicationId Publication id searched for deletion.
     * @param issueId Issue id searched for deletion.
     */
    @Throws(SQLException::class)
    fun deletePriorityDownload(publicationId: Int, issueId: Int): Boolean

    /**
     * Creates or updates a [DownloadPriorityTable] in cache.
     */
    @Throws(SQLException::class)
    fun createOrUpdatePriority(downloadPriority: DownloadPriorityTable)

    /**
     * DownloadMetadataTable methods
     */

    /**
     * Creates a [DownloadMetadataTable] in cache.
     *
     * @param downloadMetadata DownloadMetadata instance to store.
     */
    @Throws(SQLException::class)
    fun createDownloadMetadataTable(downloadMetadata: DownloadMetadataTable)

    /**
     * Updates a [DownloadMetadataTable] in cache.
     *
     * @param downloadMetadata DownloadMetadata instance to update.
     */
    @Throws(SQLException::class)
    fun updateDownloadMetadataTable(downloadMetadata: DownloadMetadataTable)

    /**
     * Retrieves all the issues pending for downloaded
     */
    @Throws(SQLException::class)
    fun getPriorityDownloads(): List<DownloadPriorityTable>

    /**
     * Counts the pending priority downloads without loading the rows.
     */
    @Throws(SQLException::class)
    fun getPriorityDownloadsCount(): Long

    /**
     * Deletes the database tables.
     */
    @Throws(SQLException::class)
    fun deleteTables()

    /**
     * Returns the stored searchable text rows of every story in the issue.
     */
    @Throws(SQLException::class)
    fun getStorySearchableContents(issueId: Int): List<StorySearchableContentsTable>

    /**
     * Inserts or replaces the searchable text of a story; the result reports success.
     */
    @Throws(SQLException::class)
    fun createOrUpdateStorySearchableContents(table: StorySearchableContentsTable): Boolean

    /**
     * Counts how many cached issues belong to the publication.
     */
    @Throws(SQLException::class)
    fun getIssuesCountByPublication(publicationId: Int): Long

    /**
     * Updates a [DownloadStatus] in cache.
     *
     * @param issueId IssueId of the DownloadMetadata instance to update.
     * @param status Status of the DownloadMetadata instance to update.
     */
    @Throws(SQLException::class)
    fun updateDownloadStatus(issueId: Int, status: DownloadStatus): Boolean

    /**
     * Removes the download records of an issue; the result is an Int count rather than a success
     * flag.
     */
    @Throws(SQLException::class)
    fun removeDownloads(publicationId: Int, issueId: Int): Int

    /**
     * Returns the story-page relations of an issue.
     *
     * @param issueId Issue Id of the relations that we want to get.
     */
    @Throws(SQLException::class)
    fun getPagesPerStoryOnIssue(issueId: Int): List<StoryPdfTable>

    /**
     * Returns the story-page relations of an issue, as seen from the page side.
     */
    @Throws(SQLException::class)
    fun getStoriesPerPageOnIssue(issueId: Int): List<StoryPdfTable>

    /**
     * Returns the priority entry for one issue, or null when that issue is not queued.
     */
    @Throws(SQLException::class)
    fun getPriorityDownload(
        pubId: Int,
        issueId: Int
    ): DownloadPriorityTable?

    @Throws(SQLException::class)
    fun getMostPriorityDownload(): DownloadPriorityTable?

    @Throws(SQLException::class)
    fun getPendingPagesCount(
        pubId: Int,
        issueId: Int
    ): Long

    /**
     * Counts the stories of the issue that still wait to be downloaded.
     */
    @Throws(SQLException::class)
    fun getPendingStoriesCount(
        pubId: Int,
        issueId: Int
    ): Long

    /**
     * Counts all download records for the issue, pending or not.
     */
    @Throws(SQLException::class)
    fun getTotalDownloads(pubId: Int, issueId: Int): Long

    /**
     * Lists the download metadata rows of the issue that are still pending.
     */
    @Throws(SQLException::class)
    fun getPendingDownloadFiles(
        pubId: Int,
        issueId: Int
    ): List<DownloadMetadataTable>

    /**
     * Drops the searchable text of every story in the issue.
     */
    @Throws(SQLException::class)
    fun deleteStorySearchableContents(issueId: Int): Boolean

    /**
     * Returns the date used as the starting point for the next bookmark sync; the type is
     * non-null.
     */
    @Throws(SQLException::class)
    fun getLatestBookmarkSyncDate():Date

    /**
     * Lists all page bookmarks; alphabetical order is applied unless false is passed.
     */
    @Throws(SQLException::class)
    fun getPdfBookmarks(alphabeticOrder: Boolean = true):List<BookmarkPdfTable>

    /**
     * Lists all story bookmarks; alphabetical order is applied unless false is passed.
     */
    @Throws(SQLException::class)
    fun getStoryBookmarks(alphabeticOrder: Boolean = true):List<BookmarkStoryTable>
}
