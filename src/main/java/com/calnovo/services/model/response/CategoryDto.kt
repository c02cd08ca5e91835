package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A catalog category; image is a URL.
 */
data class CategoryDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String
)
