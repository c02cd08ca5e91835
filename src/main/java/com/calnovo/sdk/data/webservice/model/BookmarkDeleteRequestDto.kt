/*
 * Wraps a single id string, which Gson writes under the JSON key "id" when the object is sent as a
 * body.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class BookmarkDeleteRequestDto(
    @SerializedName("id") val id: String
)
