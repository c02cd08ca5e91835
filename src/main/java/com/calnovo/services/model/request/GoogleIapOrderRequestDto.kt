package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Builds an in-app purchase order from an OrderRequestDto. Most fields are copied from order when
 * the object is built, so later changes to order do not reach this object. Only total comes from
 * the separate argument and may be null. googlePurchase and items start null and must be assigned
 * before sending, otherwise they are absent from the request.
 */
class GoogleIapOrderRequestDto(order: OrderRequestDto, total: Double?) {
    /**
     * Googles In-App Purchase data
     */
    @SerializedName("google_purchase")
    var googlePurchase: GooglePurchase? = null

    /**
     * Items that are been purchases as part of the order.
     */
    @SerializedName("items")
    var items: List<OrderRequestDto.Items>? = null

    /**
     * Total amount of the transaction.
     */
    @SerializedName("total")
    var total: Double? = total

    /**
     * ID of the profile initiating the order.
     */
    @SerializedName("user_id")
    var userId: Long = order.userId

    /**
     * Type of the order.
     */
    @SerializedName("type")
    var type: Int = order.type

    /**
     * Source from where the order is been placed.
     */
    @SerializedName("source_type")
    var sourceType: Int = order.sourceType

    /**
     * Project of the newstand or application where the order was placed.
     */
    @SerializedName("source_project_id")
    var sourceProjectId: Int = order.sourceProjectId

    /**
     * ID of the application where the order was placed.
     */
    @SerializedName("source_application_id")
    var sourceApplicationId: Int = order.sourceApplicationId

    /**
     * ID of the newstand where the order was placed.
     */
    @SerializedName("newsstand_id")
    var newsstandId: Int = order.newsstandId

    /**
     * Country where the purchase was started.
     */
    @SerializedName("country_code")
    var countryCode: String? = order.countryCode

    /**
     * State code of the order.
     */
    @SerializedName("state_code")
    var stateCode: String? = order.stateCode

    /**
     * Code of the currency for the payment value.
     */
    @SerializedName("currency_code")
    var currencyCode: String? = order.currencyCode

    /**
     * Platform that originated the order.
     */
    @SerializedName("distribution_platform")
    var distributionPlatform: Int = order.distributionPlatform

    /**
     * Payment Service used to handle purchase.
     */
    @SerializedName("payment_handler")
    var paymentHandler: String? = order.paymentHandler

    /**
     * Date of the purchase.
     */
    @SerializedName("transacted_date")
    var transactedDate: Date? = order.transactedDate
}
