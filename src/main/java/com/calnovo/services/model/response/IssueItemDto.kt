/*
 * Gson maps one issue list entry with its nested publication; without a no-argument constructor,
 * absent keys leave even non-null properties null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class IssueItemDto(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String,
    @SerializedName("publication_id") var publicationId: String,
    @SerializedName("cover_image") var coverImage: String,
    @SerializedName("publication") var publication: PublicationDto,
    @SerializedName("recommendation_id") val recommendationId: String?
)
