/*
 * Holds the checkout record of a library issue, read from JSON by Gson; both id and the
 * checked-out flag may be null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LibraryIssueItemCheckoutDto(
    @SerializedName("id")
    val id: Long?,

    @SerializedName("is_checkedout")
    val isCheckedOut: Boolean?,

    @SerializedName("archived")
    val archived: Int? = null,

    @SerializedName("archived_at")
    val archivedAt: Date? = null
)
