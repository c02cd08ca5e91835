package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A created order. total is the amount charged after coupons, in currency.
 */
data class OrderResponseDto(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("total")
    val total: Double = 0.0,
    @SerializedName("currency")
    val currency: CurrencyDto? = null,
    @SerializedName("items")
    val items: List<OrderItemDto>? = null
) {
    /**
     * One ordered product; consumable items (single issues) are consumed on Google Play, the others
     * acknowledged.
     */
    data class OrderItemDto(
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("product_id")
        val productId: Int = 0,
        @SerializedName("price_id")
        val priceId: Int = 0,
        @SerializedName("is_consumable")
        val isConsumable: Boolean? = null
    )
}
