package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A country where a publication may not be sold.
 */
data class CountryRestrictionsDto(
    @SerializedName("country")
    val country: CountryDto
)
