/*
 * Device registration body; Gson annotations map each property to a snake_case key, and the
 * last-seen time is sent as a plain string.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class CreateDeviceRequestDto(
    @SerializedName("name")
    val name: String,

    @SerializedName("last_seen_at")
    val lastSeenAt: String,

    @SerializedName("os")
    val os: String,

    @SerializedName("udid")
    val udid: String,

    @SerializedName("platform")
    val platform: Int
)
