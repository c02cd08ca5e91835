package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A newsstand (store) of the project, with its currency and locale.
 */
data class NewsstandInfoDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("project_id")
    val projectId: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("internal_name")
    val internalName: String?,
    @SerializedName("catalog_id")
    val catalogId: Int,
    @SerializedName("currency_code")
    val currencyCode: String?,
    @SerializedName("locale_code")
    val localeCode: String?,
    @SerializedName("language_code")
    val languageCode: String?
)
