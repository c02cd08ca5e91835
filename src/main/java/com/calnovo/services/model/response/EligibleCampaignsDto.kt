package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/** A campaign (e.g. a free trial) the user may still take up. */
data class EligibleCampaignsDto(
    @SerializedName("id") val id: Int = 0
)
