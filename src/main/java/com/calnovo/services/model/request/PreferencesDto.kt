/*
 * Gson-mapped body holding a single required default locale code string.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class PreferencesDto(
    @SerializedName("default_locale_code")
    val defaultLocaleCode: String
)
