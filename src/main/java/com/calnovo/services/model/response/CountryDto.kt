/*
 * A country's code and name; both stay null when absent from the JSON.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class CountryDto(
    @SerializedName("code") var code: String? = null,
    @SerializedName("name") var name: String? = null
)
