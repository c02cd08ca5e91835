/*
 * Describes the publication an issue belongs to; allowXml and allowPdf arrive as integers, not
 * booleans.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class LibraryIssueItemPublicationDto(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String?,

    @SerializedName("allow_xml")
    val allowXml: Int?,

    @SerializedName("allow_pdf")
    val allowPdf: Int?
)
