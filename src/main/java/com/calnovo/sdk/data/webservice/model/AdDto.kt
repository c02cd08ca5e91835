/*
 * Carries one ad read by Gson from webservice JSON, including its nested image ad data, and gives
 * ads a natural sort order.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class AdDto(
    @SerializedName("priority") val priority: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("relative_object_id") val relativeObjectId: Int,
    @SerializedName("position") val position: String,
    @SerializedName("issue_pdf_image_ads") val issuePdfImageAdDto: IssuePdfImageAdDto,
    @SerializedName("folio") val folio: String
) : Comparable<AdDto> {
    // Ordered by position first, then by priority.
    override fun compareTo(other: AdDto): Int {
        // String comparison is lexicographic, so position "10" sorts before "9".
        val positionOrder = position.compareTo(other.position)
        // For equal positions, priority 3 sorts before 5 because 3 - 5 = -2.
        return if (positionOrder == 0) priority - other.priority else positionOrder
    }
}
