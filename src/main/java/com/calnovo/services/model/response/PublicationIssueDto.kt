package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * An issue in a publication's details; classification 0 is a recent issue, 1 a special one.
 */
data class PublicationIssueDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("cover_image") val coverImage: String? = null,
    @SerializedName("classification") val classification: Int = 0
)
