/*
 * Gson target for an issue attached to a story; unlike the numeric ids of the other responses,
 * both ids arrive as strings and may be null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class StoryIssueDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("cover_image") val coverImage: String? = null,
    @SerializedName("publication_id") val publicationId: String? = null,
    @SerializedName("publication_name") val publicationName: String? = null
)
