package com.calnovo.baseapplication.domain.mapper

import com.calnovo.baseapplication.library.domain.ArchiveStateDto
import com.calnovo.baseapplication.library.presentation.model.BookmarkItem
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.database_app.mapper.MAP_LIBRARY_ISSUE_DATABASE_TABLE
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.services.model.response.AccessTypeDto
import com.calnovo.services.model.response.ArchiveIssueDto

/**
 * Map provided data into a [ArchiveStateDto] model.
 */
val mapIssueIdentifierToArchiveDto = { issueIdentifier: CalnovoProPreferences.IssueViewIdentifier, isArchived: Boolean ->
    ArchiveStateDto(
        contentId = issueIdentifier.publicationId,
        folioId = issueIdentifier.issueId,
        isArchive = isArchived)
}

/**
 * Map provided data into a [ArchiveStateDto] model.
 */
val mapArchiveDto = { issue: IssueItem ->
    ArchiveStateDto(
        contentId = issue.publicationId,
        folioId = issue.issueId,
        isArchive = issue.isArchived,
        isCheckout = issue.isCheckout)
}

/**
 * Map provided data into a [ArchiveIssueDto] model.
 */
val mapArchiveIssueDto = { issue: LibraryIssueTable, calnovoPid: Long ->
    ArchiveIssueDto(
            accessId = when (issue.accessType) {
                // accessType is stored as the ordinal of AccessTypeDto, so reordering that enum
                // changes which stored rows match here. Any other value yields an accessId of 0.
                AccessTypeDto.ENTITLEMENT.ordinal -> issue.entitlementId
                // A checkout issue sends its checkoutId as the accessId, and an entitlement issue
                // sends its entitlementId, so both must be set on the table row for the matching
                // type.
                AccessTypeDto.CHECKOUT.ordinal -> issue.checkoutId
                else -> 0L
            },
            accessType = when (issue.accessType) {
                // The wire codes are fixed numbers (entitlement 1, checkout 2, anything else 0),
                // not the ordinals, so they stay the same if AccessTypeDto is reordered.
                AccessTypeDto.ENTITLEMENT.ordinal -> 1
                // Both when blocks must list the same types. Otherwise an accessId could be sent
                // with a type of 0, or a type could be sent with an accessId of 0.
                AccessTypeDto.CHECKOUT.ordinal -> 2
                else -> 0
            },
            folioId = calnovoPid,
            accountId = 1
    )
}

/**
 * Map a [PdfBookmark] to a [BookmarkItem] model.
 */
val mapPdfBookmark = { pdfBookmark: PdfBookmark, subscription: LibraryIssueTable? ->
    BookmarkItem(
            id = pdfBookmark.pdfBookmarkId,
            subscription = subscription?.let { MAP_LIBRARY_ISSUE_DATABASE_TABLE(it).toIssueItem() },
            publicationId = pdfBookmark.publicationId,
            issueId = pdfBookmark.issueId,
            atomId = pdfBookmark.pdfIndex,
            publicationName = pdfBookmark.publicationName,
            issueName = pdfBookmark.issueName,
            atomThumbnail = pdfBookmark.pdfThumbnail,
            issueCover = pdfBookmark.issueCover,
            folioNumber = pdfBookmark.folioNumber,
            updateAt = pdfBookmark.updatedAt,
            publicationDate = pdfBookmark.publishDate,
            isPdf = true,
            storyId = getStoryId(pdfBookmark.pdfIndex, pdfBookmark.pdfBookmarkId),
            ownerId = pdfBookmark.ownerId.toLong(),
            fingerprint = pdfBookmark.fingerprint
    )
}

/**
 * Map a [StoryBookmark] to a [BookmarkItem] model.
 */
val mapStoryBookmark = { storyBookmark: StoryBookmark, subscription: LibraryIssueTable? ->
    BookmarkItem(
            id = storyBookmark.bookmarkId,
            subscription = subscription?.let { MAP_LIBRARY_ISSUE_DATABASE_TABLE(it).toIssueItem() },
            publicationId = storyBookmark.publicationId,
            issueId = storyBookmark.issueId,
            articleId = storyBookmark.storyId,
            publicationName = storyBookmark.publicationName,
            issueName = storyBookmark.issueName,
            articleThumbnail = storyBookmark.storyThumbnail,
            articleTitle = storyBookmark.storyTitle,
            issueCover = storyBookmark.issueCover,
            folioNumber = "",
            updateAt = storyBookmark.createdAt,
            publicationDate = storyBookmark.publishDate,
            isPdf = false,
            storyId = getStoryId(storyBookmark.storyId, storyBookmark.bookmarkId),
            ownerId = storyBookmark.ownerId.toLong(),
            fingerprint = storyBookmark.fingerprint
    )
}

// Builds a combined id by concatenating the decimal digits of both values
internal fun getStoryId(storyId: Int, bookmarkId: Int) = "$storyId$bookmarkId".toInt()
