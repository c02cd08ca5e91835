package com.calnovo.sdk.domain.repository

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.data.webservice.model.BookmarkDto
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import java.util.Date

/**
 * Class responsible for all Bookmark-related network requests.
 */

interface BookmarkNetworkRepository {

    /**
     * Request to the server a list of Bookmarks recently modified.
     *
     * @param date Date from which the bookmarks have been added or updated.
     * @param publicationId Filter to get only bookmarks from this publication.
     */
    @Throws(CalnovoException::class)
    suspend fun getBookmarks(date: Date, publicationId: Int): List<BookmarkDto>

    /**
     * Send the offline bookmarks created since last sync date.
     */
    @Throws(CalnovoException::class)
    suspend fun putBookmarks(storyBookmarks: List<StoryBookmark>, pdfBookmarks: List<PdfBookmark>)

    /**
     * Send a list of deleted bookmarks to the server.
     *
     * @param bookmarkIds List of deleted bookmark ids.
     */
    @Throws(CalnovoException::class)
    suspend fun deleteBookmarks(bookmarkIds: List<String>)
}
