/*
 * Gson reads the numeric wire code through each constant's SerializedName, so reordering the
 * constants would break the ordinal match the library table relies on.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * How the user holds an issue. The ordinals match the wire codes (no access 0, entitlement 1,
 * checkout 2), which the library table stores.
 */
enum class AccessTypeDto {
    @SerializedName("0") NO_ACCESS,
    @SerializedName("1") ENTITLEMENT,
    @SerializedName("2") CHECKOUT
}
