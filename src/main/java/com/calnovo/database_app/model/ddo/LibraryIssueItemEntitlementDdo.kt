/*
 * The entitlement record nested in an issue item, where archived and archivedAt default to null
 * when omitted.
 */
package com.calnovo.database_app.model.ddo

import java.util.Date

data class LibraryIssueItemEntitlementDdo(
    val id: Long?,
    val status: Int?,
    val archived: Int? = null,
    val archivedAt: Date? = null
)
