/*
 * Describes an image by its URL, width, height and aspect ratio.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and absent keys keep null, 0
 * or 0.0.
 */
data class ImageDto(
    @SerializedName("image_url")
    var imageUrl: String? = null,

    @SerializedName("width")
    var width: Int? = 0,

    @SerializedName("height")
    var height: Int? = 0,

    @SerializedName("aspect_ratio")
    var aspectRatio: Double? = 0.0

)
