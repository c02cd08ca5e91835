/*
 * Flat request body that pairs the shared order fields with plain items. Its SerializedName values
 * match OrderRequestDto, so the JSON keys come out the same as in the promo body, apart from the
 * item shape.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A paid order (Braintree) without a coupon.
 * The fields are copied from order when the object is built; items must be assigned before sending.
 */
class RegularOrderRequestDto(order: OrderRequestDto) {
    /**
     * Stays null until the caller assigns it; each Items entry holds only a product id and a price
     * id, without a coupon.
     */
    @SerializedName("items")
    var items: List<OrderRequestDto.Items>? = null
    /**
     * Values are taken from order at construction; later edits to order do not carry over to this
     * body.
     */
    @SerializedName("user_id")
    var userId: Long = order.userId
    @SerializedName("type")
    var type: Int = order.type
    @SerializedName("source_type")
    var sourceType: Int = order.sourceType
    @SerializedName("source_project_id")
    var sourceProjectId: Int = order.sourceProjectId
    @SerializedName("source_application_id")
    var sourceApplicationId: Int = order.sourceApplicationId
    @SerializedName("newsstand_id")
    var newsstandId: Int = order.newsstandId
    @SerializedName("country_code")
    var countryCode: String? = order.countryCode
    @SerializedName("state_code")
    var stateCode: String? = order.stateCode
    @SerializedName("currency_code")
    var currencyCode: String? = order.currencyCode
    @SerializedName("distribution_platform")
    var distributionPlatform: Int = order.distributionPlatform
    @SerializedName("payment_handler")
    var paymentHandler: String? = order.paymentHandler
    @SerializedName("payment_method_nonce")
    var paymentMethodNonce: String? = order.paymentMethodNonce
    @SerializedName("device_data")
    var deviceData: String? = order.deviceData
    @SerializedName("transacted_date")
    var transactedDate: Date? = order.transactedDate
}
