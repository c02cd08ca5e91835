package com.calnovo.sdk

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark

/**
 * Content operations of the SDK; all are suspend functions and must be called from a coroutine.
 */
interface CalnovoProContent {

    /**
     * Get a list of downloaded issues information, this method run asynchronously
     * please call it as a suspend function
     */
    suspend fun getIssuesInfo(): List<IssueInformation>

    /**
     * Given an issue id get the downloaded issue information, this method run asynchronously
     * please call it as a suspend function
     */
    suspend fun getIssueInfo(issueId: Int): IssueInformation?

    /**
     * Checks if an issue has bookmarks, this method run asynchronously
     * please call it as a suspend function
     */
    @Throws(CalnovoException::class)
    suspend fun hasBookmarks(issueId: Int, pageId: Int): Boolean

    /**
     * Given a list of issue ids delete the issues and also removes files
     * if deleteFiles is true, this method run asynchronously
     * please call it as a suspend function
     */
    @Throws(CalnovoException::class)
    suspend fun deleteIssues(issueIds: List<Int>, deleteFiles: Boolean = false): Boolean

    /**
     * Gets a list of all the story bookmarks
     */
    @Throws(CalnovoException::class)
    suspend fun getAllStoryBookmarks(): List<StoryBookmark>

    /**
     * Gets a list of all the pdf bookmarks
     */
    @Throws(CalnovoException::class)
    suspend fun getAllPdfBookmarks(): List<PdfBookmark>

    /**
     * Deletes the given story bookmarks
     */
    @Throws(CalnovoException::class)
    suspend fun deleteStoryBookmarks(bookmarks: List<StoryBookmark>)

    /**
     * Deletes the given pdf bookmarks
     */
    @Throws(CalnovoException::class)
    suspend fun deletePdfBookmarks(bookmarks: List<PdfBookmark>)

    /**
     * Synchronizes bookmarks between local and remote
     */
    @Throws(CalnovoException::class)
    suspend fun syncBookmarks()

    /**
     * Gets an issue size given the issue id
     */
    suspend fun getIssueSize(issueId: Int): Long

    /**
     * Remove the issue from downloader.
     * @param issueId Id of issue to remove from queue.
     **/
    @Throws(CalnovoException::class)
    suspend fun cancelDownload(issueId: Int)

    /**
     * Removes all the stored data
     **/
    @Throws(CalnovoException::class)
    suspend fun removeAllData()

    /**
     * Deletes all expired content from the local storage
     */
    @Throws(CalnovoException::class)
    suspend fun deleteExpiredIssues()

    /**
     * Downloads an issue given its externalId
     * @param externalId: the ID of the issue to download
     */
    @Throws(CalnovoException::class)
    suspend fun downloadIssue(externalId: Int)
}
