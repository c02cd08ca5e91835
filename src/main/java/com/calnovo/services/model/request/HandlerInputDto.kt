package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * One key/value input of a remote sign-in handler, e.g. key "accessToken".
 */
data class HandlerInputDto(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null
)
