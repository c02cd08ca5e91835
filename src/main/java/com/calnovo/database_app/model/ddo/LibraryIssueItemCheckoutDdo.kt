/*
 * A value object for an issue's checkout state, where archived and archivedAt default to null when
 * omitted.
 */
package com.calnovo.database_app.model.ddo

import java.util.Date

data class LibraryIssueItemCheckoutDdo(
    val id: Long?,
    val isCheckedOut: Boolean?,
    val archived: Int? = null,
    val archivedAt: Date? = null
)
