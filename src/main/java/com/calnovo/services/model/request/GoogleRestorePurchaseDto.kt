/*
 * Gson-mapped entry for one purchase to restore, carrying the GooglePurchase fields except package
 * name and order id.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class GoogleRestorePurchaseDto(

    @SerializedName("product_id")
    var productId: String,
    @SerializedName("purchase_token")
    var purchaseToken: String,
    @SerializedName("transacted_date")
    var transactedDate: String
)
