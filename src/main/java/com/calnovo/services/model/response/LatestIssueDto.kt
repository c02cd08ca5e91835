package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/** The latest issue of a publication in search and category results. */
data class LatestIssueDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("cover_image") val coverImage: String? = null,
    @SerializedName("publication_id") val publicationId: String = "",
    @SerializedName("publication_name") val publicationName: String? = null
)
