/*
 * Models one library issue from JSON, with its publication, entitlement and checkout records
 * nested as objects that may each be null. Flags such as preview, hasXml, hasPdf and binding
 * arrive as integers, not booleans.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * isCheckout depends only on accessType, not on the checkout object, so a null or other accessType
 * gives false even when checkout is present. Only id, legacyIssueId and status are declared as
 * non-null Ints.
 */
data class LibraryIssueItemDto(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String?,

    @SerializedName("cover_image")
    val coverImage: String?,

    @SerializedName("cover_date")
    val coverDate: Date?,

    @SerializedName("publish_date")
    val publishDate: Date?,

    @SerializedName("legacy_issue_id")
    val legacyIssueId: Int,

    @SerializedName("preview")
    val preview: Int?,

    @SerializedName("has_xml")
    val hasXml: Int?,

    @SerializedName("has_pdf")
    val hasPdf: Int?,

    @SerializedName("binding")
    val binding: Int?,

    @SerializedName("status")
    val status: Int,

    @SerializedName("is_allow")
    val isAllow: Boolean?,

    @SerializedName("access_type")
    val accessType: Int?,

    @SerializedName("added_at")
    val addedAt: Date?,

    @SerializedName("publication")
    val publication: LibraryIssueItemPublicationDto?,

    @SerializedName("entitlement")
    val entitlement: LibraryIssueItemEntitlementDto?,

    @SerializedName("checkout")
    val checkout: LibraryIssueItemCheckoutDto?
) {
    // access type 2 marks a checked-out issue
    val isCheckout: Boolean get() = accessType == 2
}
