/*
 * Converts library issue and bookmark data between preference identifiers, presentation items,
 * database rows and service DTOs, each mapper being a stateless function value. The two bookmark
 * mappers turn an optional subscription row into an IssueItem through
 * MAP_LIBRARY_ISSUE_DATABASE_TABLE, leaving issueItem null when no row is given. Both also fill
 * listId with getStoryId: PDF bookmarks pass their pdfIndex and story bookmarks pass their
 * storyId, so storyId 2 with bookmarkId 5 gives 31 * 2 + 5 = 67. mapArchiveIssueDto reads the
 * row's stored accessType as an AccessTypeDto ordinal and derives both the service id and the
 * access code from it.
 */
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
        publicationId = issueIdentifier.publicationId,
        issuedId = issueIdentifier.issueId,
        archived = isArchived)
}

/**
 * Map provided data into a [ArchiveStateDto] model.
 */
val mapArchiveDto = { issue: IssueItem ->
    ArchiveStateDto(
        publicationId = issue.publicationId,
        issuedId = issue.issueId,
        archived = issue.isArchived,
        isCheckout = issue.isCheckout)
}

/**
 * Map provided data into a [ArchiveIssueDto] model.
 */
val mapArchiveIssueDto = { issue: LibraryIssueTable, calnovoPid: Long ->
    ArchiveIssueDto(
            id = when (issue.accessType) {
                // The stored accessType is compared against enum ordinals, so reordering the
                // AccessTypeDto constants would change how existing rows map. An entitlement row
                // sends its entitlementId, and any value matching neither ordinal falls through to
                // an id of 0L.
                AccessTypeDto.ENTITLEMENT.ordinal -> issue.entitlementId
                // A checkout row sends its checkoutId, so each issue carries only the id belonging
                // to its own access type.
                AccessTypeDto.CHECKOUT.ordinal -> issue.checkoutId
                else -> 0L
            },
            accessType = when (issue.accessType) {
                // The service code is a fixed literal rather than the ordinal, so it stays the
                // same even if the enum order changes. Unknown access types get 0, which pairs
                // with the 0L id above.
                AccessTypeDto.ENTITLEMENT.ordinal -> 1
                // A checkout row is sent with access code 2, matching the checkoutId chosen for
                // the id.
                AccessTypeDto.CHECKOUT.ordinal -> 2
                else -> 0
            },
            customerId = calnovoPid,
            customerType = 1
    )
}

/**
 * Map a [PdfBookmark] to a [BookmarkItem] model.
 */
val mapPdfBookmark = { pdfBookmark: PdfBookmark, subscription: LibraryIssueTable? ->
    BookmarkItem(
            id = pdfBookmark.bookmarkId,
            issueItem = subscription?.let { MAP_LIBRARY_ISSUE_DATABASE_TABLE(it).toIssueItem() },
            publicationId = pdfBookmark.publicationId,
            issueId = pdfBookmark.issueId,
            storyId = null,
            pdfIndex = pdfBookmark.pdfIndex,
            publicationName = pdfBookmark.publicationName,
            name = pdfBookmark.issueName,
            storyTitle = null,
            storyThumbnail = null,
            pdfThumbNail = pdfBookmark.pdfThumbnail,
            coverImage = pdfBookmark.issueCover,
            folioNumber = pdfBookmark.folioNumber,
            createdAt = pdfBookmark.updatedAt,
            publishDate = pdfBookmark.publishDate,
            isPdf = true,
            listId = getStoryId(pdfBookmark.pdfIndex, pdfBookmark.bookmarkId),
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
            issueItem = subscription?.let { MAP_LIBRARY_ISSUE_DATABASE_TABLE(it).toIssueItem() },
            publicationId = storyBookmark.publicationId,
            issueId = storyBookmark.issueId,
            storyId = storyBookmark.storyId,
            pdfIndex = null,
            publicationName = storyBookmark.publicationName,
            name = storyBookmark.issueName,
            storyTitle = storyBookmark.storyTitle,
            storyThumbnail = storyBookmark.storyThumbnail,
            pdfThumbNail = null,
            coverImage = storyBookmark.issueCover,
            folioNumber = "",
            createdAt = storyBookmark.createdAt,
            publishDate = storyBookmark.publishDate,
            isPdf = false,
            listId = getStoryId(storyBookmark.storyId, storyBookmark.bookmarkId),
            ownerId = storyBookmark.ownerId.toLong(),
            fingerprint = storyBookmark.fingerprint
    )
}

// Builds a combined id from both values as hashCode does; the Int arithmetic wraps for long ids
internal fun getStoryId(storyId: Int, bookmarkId: Int) = 31 * storyId + bookmarkId
