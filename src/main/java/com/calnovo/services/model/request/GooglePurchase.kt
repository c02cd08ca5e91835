/*
 * Gson-mapped JSON body describing one Google Play purchase, with snake_case keys.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only orderId is optional and defaults to null; the other four fields are required.
 */
data class GooglePurchase(

    @SerializedName("product_id")
    var productId: String,
    @SerializedName("purchase_token")
    var purchaseToken: String,
    @SerializedName("transacted_date")
    var transactedDate: String,
    @SerializedName("package_name")
    var packageName: String,
    @SerializedName("order_id")
    var orderId: String? = null
)
