/*
 * Gson maps one image listed by IssueTocInformationDto; since every parameter has a default,
 * Kotlin adds a no-argument constructor, so absent keys get these defaults.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class IssueTocImageDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("portrait")
    val portrait: Boolean? = false,
    @SerializedName("width")
    val width: Int? = 0,
    @SerializedName("height")
    val height: Int? = 0,
    @SerializedName("aspect_ratio")
    val aspectRatio: Double? = 0.0
)
