package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * DTO that holds the Issue Details API response.
 */
data class IssueDetailsDto(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("has_pdf")
    val hasPdf: Boolean,

    @SerializedName("legacy_issue_id")
    val legacyIssueId: Int,

    @SerializedName("has_xml")
    val hasXml: Boolean,

    @SerializedName("cover_image")
    val coverImage: String,

    @SerializedName("binding")
    val binding: Int,

    @SerializedName("publication")
    val publication: PublicationDetailsDto,

    @SerializedName("publish_date")
    val publishDate: Date
)
