/*
 * Gson maps one issue entry with section, excerpt, reading time and images, which come from the
 * JSON key image; absent keys leave non-null properties null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class IssueTocInformationDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("section")
    val section: String,
    @SerializedName("excerpt")
    val excerpt: String?,
    @SerializedName("image")
    val images: List<IssueTocImageDto>,
    @SerializedName("reading_time")
    val readingTime: Int
)
