/*
 * Gson fills each field from the JSON key named in its SerializedName; keys missing from the
 * response leave the defaults, so absent numbers read 0 and absent strings null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A product (single issue, subscription or bundle) as nested in issues and subscriptions.
 */
class ProductDto {
    @SerializedName("id") var id: Int = 0
    @SerializedName("code") var code: String? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("description") var description: String? = null
    @SerializedName("status") var status: Int = 0
    @SerializedName("type") var type: Int = 0
    @SerializedName("availability_date") var availabilityDate: String? = null
    @SerializedName("term_units") var termUnits: String? = null
    @SerializedName("term_amount") var termAmount: Int = 0
    /**
     * Nullable unlike the other numbers, so a missing credit count stays apart from zero.
     */
    @SerializedName("credits") var credits: Int? = null
    @SerializedName("publication_id") var publicationId: Int = 0
    @SerializedName("issue_id") var issueId: Int = 0
}
