/*
 * One issue entry that holds its publication, entitlement and checkout as nullable nested objects.
 * Only id, legacyIssueId and status are non-null, so every other field may be absent.
 */
package com.calnovo.database_app.model.ddo

import java.util.Date

data class LibraryIssueItemDdo(
    val id: Int,
    val name: String?,
    val coverImage: String?,
    val coverDate: Date?,
    val publishDate: Date?,
    val legacyIssueId: Int,
    val preview: Int?,
    val hasXml: Int?,
    val hasPdf: Int?,
    val binding: Int?,
    val status: Int,
    val isAllow: Boolean?,
    val accessType: Int?,
    val addedAt: Date?,
    val publication: LibraryIssueItemPublicationDdo?,
    val entitlement: LibraryIssueItemEntitlementDdo?,
    val checkout: LibraryIssueItemCheckoutDdo?
)
