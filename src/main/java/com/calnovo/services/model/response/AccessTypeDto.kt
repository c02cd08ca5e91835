package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * How a user holds an issue; the backend sends it as a number, and the library stores the ordinal.
 */
enum class AccessTypeDto {
    @SerializedName("0") NO_ACCESS,
    @SerializedName("1") ENTITLEMENT,
    @SerializedName("2") CHECKOUT
}
