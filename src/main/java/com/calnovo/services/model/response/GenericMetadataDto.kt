/*
 * Carries paging details for a list response: offset, limit, the results count and total_results.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * schema is the only non-null property, and total_results keeps its JSON key as the property name.
 */
data class GenericMetadataDto(
    @SerializedName("offset")
    val offset: Int?,

    @SerializedName("schema")
    val schema: String,

    @SerializedName("results")
    val results: Int?,

    @SerializedName("total_results")
    val total_results: Int?,

    @SerializedName("limit")
    val limit: Int?
)
