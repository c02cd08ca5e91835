package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * Body and answer of an issue checkout. The app sends the project, the user, the publication and
 * issue to check out and whether to grant access; the answer adds the status (1 = checked out).
 */
data class CheckoutBodyDto(
    @SerializedName("project_id")
    val projectId: Int,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("publication_id")
    val publicationId: Long,
    @SerializedName("issue_id")
    val issueId: Int,
    @SerializedName("grant_access")
    val grantAccess: Int,
    @SerializedName("status")
    val status: Int = 0
)
