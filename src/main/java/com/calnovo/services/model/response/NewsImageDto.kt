/*
 * Gson-mapped image record holding a source string plus width and height from JSON.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class NewsImageDto(
        @SerializedName("src") val source: String,
        @SerializedName("width") val width: Int,
        @SerializedName("height") val height: Int
)
