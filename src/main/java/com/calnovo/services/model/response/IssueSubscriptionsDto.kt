/*
 * Gson maps one user's subscription to a publication into this holder; status, product type and
 * auto-renew arrive as integer codes, and keys absent from the JSON keep the initial values.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

class IssueSubscriptionsDto {
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("user_id")
    var userId: Long = 0

    @SerializedName("publication_id")
    var publicationId: Int = 0

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("product_type")
    var productType: Int = 0

    @SerializedName("start_issue_id")
    var startIssueId: Int? = null

    @SerializedName("start_date")
    var startDate: Date? = null

    @SerializedName("issues_remaining")
    var issuesRemaining: Int = 0

    @SerializedName("issue_original_amount")
    var issueOriginalAmount: Int = 0

    @SerializedName("end_date")
    var endDate: Date? = null

    @SerializedName("auto_renew")
    var autoRenew: Int = 0

    @SerializedName("project_id")
    var projectId: Int = 0

    /**
     * The AUTO_RENEW pair reuses 1 and 0, which are also ACTIVE and DISABLED, so a bare value says
     * nothing until you know which field it came from.
     */
    companion object {
        const val AUTO_RENEW_ON = 1
        const val AUTO_RENEW_OFF = 0
        const val ACTIVE = 1
        const val PENDING = 2
        const val DISABLED = 0
        const val COMPLETE = 3
        const val CANCELLED = 4
        const val INVALID = 5
        const val MERGED = 6
    }
}
