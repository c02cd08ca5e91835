/*
 * Holds the result of an entitlement check, read from snake_case JSON keys through Gson's
 * SerializedName mapping.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * accessType is the only nullable property; both flags and both lists are declared non-null.
 */
data class EntitlementVerificationDto(

    @SerializedName("is_allow") val isAllow: Boolean,
    @SerializedName("access_type") val accessType: AccessTypeDto?,
    @SerializedName("is_checkedout") val isCheckedOut: Boolean,
    @SerializedName("access_validations") val accessValidations: List<AccessValidationsDto>,
    @SerializedName("eligible_campaigns") val eligibleCampaigns: List<EligibleCampaignsDto>
)
