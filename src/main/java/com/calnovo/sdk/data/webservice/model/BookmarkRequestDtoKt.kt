/*
 * Converts story and PDF bookmarks into the bookmark request DTO sent to the API. Both mappers
 * fill the same fields and differ in the type tag and in which fields stay empty. Every date goes
 * through toApiFormat.
 */
package com.calnovo.sdk.data.webservice.model

import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Forces the zone to UTC, so the Z pattern always prints +0000, whatever the device's zone.
 */
internal fun Date.toApiFormat(): String {
    // Builds a new formatter per call, so no SimpleDateFormat instance, which is not thread-safe,
    // is shared between threads.
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(this)
}

/**
 * Transform a StoryBookmark object into a BookmarkRequestDto object.
 *
 * @param projectId The project id for this bookmark.
 */
internal fun StoryBookmark.toBookmarkRequestDto(projectId: String): BookmarkRequestDto {
    // Text bookmarks send type TEXT with empty page and folio strings. createdAt takes updatedAt,
    // not a creation time.
    return BookmarkRequestDto(
        uuid = this.fingerprint,
        userId = this.ownerId.toString(),
        type = "TEXT",
        projectId = projectId,
        publicationId = this.publicationId.toString(),
        issueName = this.issueName,
        page = "",
        thumbnail = this.storyThumbnail,
        createdAt = this.updatedAt.toApiFormat(),
        issueId = this.issueId.toString(),
        issueCover = this.issueCover,
        articleTitle = this.storyTitle,
        publicationName = this.publicationName,
        publishDate = this.publishDate.toApiFormat(),
        folioNumber = "",
        articleId = this.storyId.toString()
    )
}

/**
 * Transform a PdfBookmark object into a BookmarkRequestDto object.
 *
 * @param projectId The project id for this bookmark.
 */
internal fun PdfBookmark.toBookmarkRequestDto(projectId: String): BookmarkRequestDto {
    // PDF bookmarks send type PDF and the page as pdfIndex in text, so index 3 becomes "3". The
    // article title and id are empty.
    return BookmarkRequestDto(
        uuid = this.fingerprint,
        userId = this.ownerId.toString(),
        type = "PDF",
        projectId = projectId,
        publicationId = this.publicationId.toString(),
        issueName = this.issueName,
        page = this.pdfIndex.toString(),
        thumbnail = this.pdfThumbnail,
        createdAt = this.updatedAt.toApiFormat(),
        issueId = this.issueId.toString(),
        issueCover = this.issueCover,
        articleTitle = "",
        publicationName = this.publicationName,
        publishDate = this.publishDate.toApiFormat(),
        folioNumber = this.folioNumber,
        articleId = ""
    )
}
