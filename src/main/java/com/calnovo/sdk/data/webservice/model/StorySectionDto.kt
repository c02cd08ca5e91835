/*
 * Holds only a section id, read from the JSON id key.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class StorySectionDto(
    @SerializedName("id") val id: Int
)
