package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * Body and answer of an issue checkout. The app fills the first five fields; the answer adds the
 * checked-out issue, its publication and status (1 = checked out).
 */
data class CheckoutBodyDto(
    @SerializedName("project_id")
    val projectId: Int,
    @SerializedName("price_id")
    val priceId: Long,
    @SerializedName("activate")
    val activate: String,
    @SerializedName("platform")
    val platform: Int,
    @SerializedName("grant_access")
    val grantAccess: Int,
    @SerializedName("issue_id")
    val issueId: Int = 0,
    @SerializedName("publication_id")
    val publicationId: Long = 0,
    @SerializedName("status")
    val status: Int = 0
)
