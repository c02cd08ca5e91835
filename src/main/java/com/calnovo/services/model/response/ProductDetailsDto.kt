/*
 * Holds one product's details as Gson maps them from JSON, including its availability, creation
 * and modification dates and its price list. Every field is mutable with a default, and priceDtos
 * starts as an empty list rather than null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

class ProductDetailsDto {
    @SerializedName("availability_date") var availabilityDate: Date? = null
    @SerializedName("code") var code: String? = null
    @SerializedName("created_at") var createdAtDate: Date? = null
    @SerializedName("description") var description: String? = null
    @SerializedName("id") var id: Int = 0
    @SerializedName("modified_at") var modifiedAtDate: Date? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("status") var status: Int = 0
    @SerializedName("type") var type: Int = 0
    @SerializedName("prices") var priceDtos: List<PriceDto> = emptyList()
}
