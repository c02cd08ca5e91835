package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * DTO that represents an image object returned by the API.
 */
data class ImageDto(
    @SerializedName("image_url")
    val imageUrl: String
)
