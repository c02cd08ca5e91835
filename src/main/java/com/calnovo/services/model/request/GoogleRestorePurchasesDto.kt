/*
 * Request body that pairs device, source, newsstand, country and order-group identifiers with a
 * list of GoogleRestorePurchaseDto entries, serialized under google_purchases.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * All fields are required and non-nullable, and the identifiers are Long rather than Int.
 */
data class GoogleRestorePurchasesDto(
    @SerializedName("device_id")
    var deviceId: Long,
    @SerializedName("source_type")
    var sourceType: Long,
    @SerializedName("source_project_id")
    var sourceProjectId: Long,
    @SerializedName("source_application_id")
    var sourceApplicationId: Long,
    @SerializedName("newsstand_id")
    var newsstandId: Long,
    @SerializedName("country_code")
    var countryCode: String,
    @SerializedName("order_group")
    var orderGroup: Long,
    @SerializedName("google_purchases")
    var googlePurchases: List<GoogleRestorePurchaseDto>
)
