/*
 * Holds a locale's code, format and name from JSON; reading name before it has been set throws.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

class LocaleDto {

    @SerializedName("code")
    var code: String? = null

    @SerializedName("format")
    var format: String? = null

    @SerializedName("name")
    lateinit var name: String
}
