/*
 * Syncs bookmarks with the server in three ways: it reads a page of bookmarks since a date,
 * uploads story and PDF bookmarks as one list, and deletes bookmarks by id. User and project ids
 * come from UserRepository rather than from the caller, and each request runs inside retryIO.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.model.BookmarkDeleteRequestDto
import com.calnovo.sdk.data.webservice.model.BookmarkDto
import com.calnovo.sdk.data.webservice.model.BookmarkRequestDto
import com.calnovo.sdk.data.webservice.model.toApiFormat
import com.calnovo.sdk.data.webservice.model.toBookmarkRequestDto
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository
import com.calnovo.sdk.domain.repository.UserRepository
import coroutine.retryIO
import network.response.unwrapOrThrow
import java.util.Date

internal class BookmarkNetworkRepositoryImpl(private val calnovoApi: CalnovoApi,
                                             private val userRepository: UserRepository) : BookmarkNetworkRepository {

    /**
     * The date is converted with toApiFormat before sending. The user id is read inside the
     * retryIO block, so it is read again each time that block runs.
     */
    @Throws(CalnovoException::class)
    override suspend fun getBookmarks(from: Date, page: Int): List<BookmarkDto> =
            retryIO { calnovoApi.getBookmarks(userRepository.userId.toString(), from.toApiFormat(), page = page).unwrapOrThrow() }

    @Throws(CalnovoException::class)
    override suspend fun putBookmarks(storyBookmarks: List<StoryBookmark>, pdfBookmarks: List<PdfBookmark>) {
        retryIO {
            // Every bookmark of either kind is tagged with this same project id. In the uploaded
            // list, story bookmarks come first and PDF bookmarks follow.
            val projectId = userRepository.projectId.toString()
            val bookmarks = storyBookmarks.map { it.toBookmarkRequestDto(projectId) } as MutableList<BookmarkRequestDto>
            bookmarks.addAll(pdfBookmarks.map { it.toBookmarkRequestDto(projectId) })
            calnovoApi.putBookmarks(bookmarks)
        }
    }

    @Throws(CalnovoException::class)
    override suspend fun deleteBookmarks(bookmarkIds: List<String>) {
        retryIO {
            // Each id is wrapped in its own BookmarkDeleteRequestDto, and the request list keeps
            // the order of bookmarkIds. An empty id list is passed on as an empty request list.
            calnovoApi.deleteBookmarks(bookmarkIds.map { BookmarkDeleteRequestDto(it) })
        }
    }
}
