/*
 * Holds one access validation read from JSON: id, type code, end date and status, where only
 * status can be reassigned after parsing.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class AccessValidationsDto(@SerializedName("id") val id: Int,
                                @SerializedName("type") val type: Int,
                                @SerializedName("end_date") val endDate: Date,
                                @SerializedName("status") var status: BundleStatus)
