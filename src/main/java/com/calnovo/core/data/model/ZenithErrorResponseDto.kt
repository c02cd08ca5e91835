/*
 * Gson model of an error body, mapping the message and internal_code fields.
 */
package com.calnovo.core.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ZenithErrorResponseDto(
    @SerializedName("message")
    val message: String,
    @SerializedName("internal_code")
    val internalCode: String
)
