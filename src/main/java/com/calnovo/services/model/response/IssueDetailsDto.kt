/*
 * Gson maps an issue's detail JSON into this mutable holder; its no-argument constructor runs
 * first, so absent keys keep these initial values.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

class IssueDetailsDto {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("legacy_issue_id")
    var legacyIssueId: Int = 0

    /**
     * Each lateinit property stays unset when its key is absent, and reading it then throws.
     */
    @SerializedName("name")
    lateinit var name: String

    @SerializedName("description")
    lateinit var description: String

    @SerializedName("cover_image")
    lateinit var coverImage: String

    @SerializedName("cover_date")
    var coverDate: String? = null

    @SerializedName("publish_date")
    var publishDate: Date? = null

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("prices")
    var priceDtos: List<PriceDto> = listOf()

    @SerializedName("product")
    lateinit var productDto: ProductDto
}
