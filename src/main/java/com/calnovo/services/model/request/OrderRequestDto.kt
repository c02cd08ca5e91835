/*
 * Mutable holder whose Gson names match those of the three order bodies, so one instance can be
 * filled step by step and then copied into whichever body the purchase needs. It carries no items
 * field; those are added on the copies.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The fields shared by every order, filled in place by the purchase code and copied into a
 * RegularOrderRequestDto, PromoOrderRequestDto or GoogleIapOrderRequestDto.
 */
class OrderRequestDto {
    /**
     * The numeric fields start at 0, and a copy reads whatever value they hold at its own
     * construction, so every field must be set before the copy is built.
     */
    @SerializedName("user_id")
    var userId: Long = 0
    @SerializedName("type")
    var type: Int = 0
    @SerializedName("source_type")
    var sourceType: Int = 0
    @SerializedName("source_project_id")
    var sourceProjectId: Int = 0
    @SerializedName("source_application_id")
    var sourceApplicationId: Int = 0
    @SerializedName("newsstand_id")
    var newsstandId: Int = 0
    @SerializedName("country_code")
    var countryCode: String? = null
    @SerializedName("state_code")
    var stateCode: String? = null
    @SerializedName("currency_code")
    var currencyCode: String? = null
    @SerializedName("distribution_platform")
    var distributionPlatform: Int = 0
    @SerializedName("payment_handler")
    var paymentHandler: String? = null
    @SerializedName("payment_method_nonce")
    var paymentMethodNonce: String? = null
    @SerializedName("device_data")
    var deviceData: String? = null
    @SerializedName("transacted_date")
    var transactedDate: Date? = null

    /**
     * An ordered product at one of its prices.
     */
    class Items {
        @SerializedName("product_id")
        var productId: Int = 0
        @SerializedName("price_id")
        var priceId: Int = 0
    }

    /**
     * An ordered product at one of its prices, with the coupon applied to it.
     */
    class DiscountItems {
        @SerializedName("product_id")
        var productId: Int = 0
        @SerializedName("price_id")
        var priceId: Int = 0
        /**
         * Only this class carries coupon_id, which is what separates a coupon item from a plain
         * Items entry.
         */
        @SerializedName("coupon_id")
        var couponId: Int = 0
    }
}
