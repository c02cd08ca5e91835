package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A device registered to an account, found again by its udid.
 */
data class DeviceDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("udid")
    val udid: String?
)
