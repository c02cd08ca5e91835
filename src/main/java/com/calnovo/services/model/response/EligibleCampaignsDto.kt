package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/** A free-trial campaign the user may still take, from the entitlement verification. */
data class EligibleCampaignsDto(@SerializedName("id") val id: Int)
