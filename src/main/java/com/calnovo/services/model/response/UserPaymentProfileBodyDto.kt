/*
 * Holds a billing profile that Gson writes to JSON under the snake_case keys given by
 * SerializedName. The address, names, country and card expiry come from the PaymentInfoForm at
 * construction, and the nonce and device data come from the constructor arguments. userId and
 * projectId stay 0, and email, card holder name and the remote and handler fields stay null,
 * unless set afterwards.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import com.calnovo.services.model.PaymentInfoForm

class UserPaymentProfileBodyDto(
        paymentInfoForm: PaymentInfoForm,
        paymentMethodNonce: String?,
        deviceData: String?
) {
    @SerializedName("user_id")
    var userId: Long = 0

    @SerializedName("project_id")
    var projectId: Int = 0

    @SerializedName("device_data")
    var deviceData: String? = null

    /**
     * Gson reads fields by reflection, so this private field is still written to the JSON even
     * though it has no public accessor.
     */
    @SerializedName("payment_method_nonce")
    private var paymentMethodNonce: String? = null

    @SerializedName("first_name")
    var firstName: String? = paymentInfoForm.firstName

    @SerializedName("last_name")
    var lastName: String? = paymentInfoForm.lastName

    @SerializedName("address")
    private var address: String = paymentInfoForm.address

    @SerializedName("country_code")
    var countryCode: String? = paymentInfoForm.countryCode

    @SerializedName("postal_code")
    private var postalCode: String = paymentInfoForm.zipCode

    @SerializedName("city")
    private var city: String = paymentInfoForm.city

    @SerializedName("province_code")
    private var provinceCode: String = paymentInfoForm.state

    @SerializedName("email")
    var email: String? = null

    @SerializedName("card_holder_name")
    var cardHolderName: String? = null

    @SerializedName("remote_token")
    private var remoteToken: String? = null

    @SerializedName("remote_identifier")
    var remoteIdentifier: String? = null

    @SerializedName("payment_handler")
    var paymentHandler: String? = null

    @SerializedName("expiration_month")
    var expirationMonth: Int = paymentInfoForm.expirationMonth

    @SerializedName("expiration_year")
    var expirationYear: Int = paymentInfoForm.expirationYear

    /**
     * The nonce and device data are plain constructor parameters rather than properties, so they
     * are copied here. This block runs after the property initialisers above, so these values
     * replace their null defaults.
     */
    init {
        this.paymentMethodNonce = paymentMethodNonce
        this.deviceData = deviceData
    }

}
