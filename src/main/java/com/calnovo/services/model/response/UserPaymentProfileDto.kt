package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A saved payment method. last holds the last four card digits; PayPal profiles carry
 * email_paypal instead.
 */
data class UserPaymentProfileDto(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("user_id")
    var userId: Long = 0,
    @SerializedName("project_id")
    var projectId: Int = 0,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("provider")
    var provider: String? = null,
    @SerializedName("payment_handler")
    var paymentHandler: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("card_holder_name")
    var cardHolderName: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("email_paypal")
    var emailPaypal: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("postal_code")
    var postalCode: String? = null,
    @SerializedName("province_code")
    var provinceCode: String? = null,
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("payment_bin")
    var paymentBin: String? = null,
    @SerializedName("last")
    var last4: String? = null,
    @SerializedName("expiration_month")
    var expirationMonth: Int = 0,
    @SerializedName("expiration_year")
    var expirationYear: Int = 0,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("last_used_at")
    var lastUsedAt: String? = null,
    @SerializedName("version")
    var version: Int = 0,
    @SerializedName("payment_method_nonce")
    var paymentMethodNonce: String? = null
)
