/*
 * Converts library issues between database rows and domain objects in both directions.
 * MAP_LIBRARY_ISSUE_DATABASE_TABLE turns one LibraryIssueTable into an IssueDatabaseDdo, replacing
 * a missing cover with an empty string and missing dates with the epoch, and the list form applies
 * it to every row in order. mapLibraryIssueItemDdo builds a new row from an item, flattening its
 * publication, entitlement and checkout into ids and flags that default to 0, empty or false when
 * absent, and marks the row synchronized.
 */
package com.calnovo.database_app.mapper

import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.database_app.model.ddo.IssueDatabaseDdo
import com.calnovo.database_app.model.ddo.LibraryIssueItemDdo

import java.util.Date

val MAP_LIBRARY_ISSUE_DATABASE_TABLES: (List<LibraryIssueTable>) -> List<IssueDatabaseDdo> = { list ->
    list.map(MAP_LIBRARY_ISSUE_DATABASE_TABLE)
}

val MAP_LIBRARY_ISSUE_DATABASE_TABLE: (LibraryIssueTable) -> IssueDatabaseDdo = { table ->
    IssueDatabaseDdo(
        table.id,
        table.issueId,
        table.publicationId,
        table.legacyIssueId,
        table.name,
        table.publicationName,
        table.coverImage ?: "",
        table.publishDate ?: Date(0),
        table.addedAt ?: Date(0),
        table.isHasPdf,
        table.isHasXml,
        table.isAllowPdf,
        table.isAllowXml,
        !table.isAllow,
        table.accessType,
        0,
        0f,
        table.isRightToLeft,
        table.isArchived,
        0
    )
}

val mapLibraryIssueItemDdo: (LibraryIssueItemDdo) -> LibraryIssueTable = { issue ->
    LibraryIssueTable().apply {
        issueId = issue.id
        publicationId = issue.publication?.id ?: 0
        legacyIssueId = issue.legacyIssueId
        entitlementId = issue.entitlement?.id ?: 0
        checkoutId = issue.checkout?.id ?: 0
        publicationName = issue.publication?.name ?: ""
        name = issue.name ?: ""
        isAllow = issue.isAllow ?: false
        coverImage = issue.coverImage
        coverDate = issue.coverDate ?: Date(0)
        addedAt = issue.addedAt ?: Date(0)
        publishDate = issue.publishDate ?: Date(0)
        isHasXml = issue.hasXml == 1
        isHasPdf = issue.hasPdf == 1
        isAllowXml = issue.publication?.allowXml == 1
        isAllowPdf = issue.publication?.allowPdf == 1
        isRightToLeft = issue.binding == 1
        accessType = issue.accessType ?: 0
        status = issue.status
        entitlementStatus = issue.entitlement?.status ?: 0
        // An accessType of 1 takes the archived flag from the entitlement, while any other value,
        // including null, takes it from the checkout. If that source is missing, or its archived
        // value is anything other than 1, the result is false.
        isArchived = if (issue.accessType != 1)
            issue.checkout?.archived == 1
        else
            issue.entitlement?.archived == 1
        isSynchronized = true
    }
}
