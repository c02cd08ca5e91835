/*
 * Holds an issue's entitlement id and status from JSON; the archived fields default to null when
 * the object is built in code.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LibraryIssueItemEntitlementDto(
    @SerializedName("id")
    val id: Long?,

    @SerializedName("status")
    val status: Int?,

    @SerializedName("archived")
    val archived: Int? = null,

    @SerializedName("archived_at")
    val archivedAt: Date? = null
)
