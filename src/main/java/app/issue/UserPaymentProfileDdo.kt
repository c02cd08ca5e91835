/*
 * Mutable, parcelable record of a saved payment profile: contact and address, card or PayPal
 * details, and nonce and BIN values. Every field has a default, so an empty instance can be built,
 * and countryCode and provinceCode are non-null.
 */
package app.issue

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * countryName and stateName are not filled by toUserPaymentProfileModel, so after mapping they
 * stay null unless set later.
 */
@Parcelize
data class UserPaymentProfileDdo(
        //USER AND VALUE IN PAYMENT PROFILE
        var id: Int = 0, var userId: Long = 0, var email: String? = null,
        var firstName: String? = null, var lastName: String? = null, var address: String? = null,
        var city: String? = null, var postalCode: String? = null,
        var countryCode: String = "", var provinceCode: String = "",
        var paymentHandler: String? = null, var type: String? = null, var provider: String? = null,
        var last4: String? = null, var projectId: Int = 0, var version: Int = 0,
        var createdAt: String? = null, var lastUsedAt: String? = null, var cardHolderName: String? = null,
        var expirationMonth: Int = 0, var expirationYear: Int = 0, var emailPaypal: String? = null,

        var countryName: String? = null, var stateName: String? = null,
        var paymentMethodNonce: String? = null, var paymentBin: String? = null
) : Parcelable
