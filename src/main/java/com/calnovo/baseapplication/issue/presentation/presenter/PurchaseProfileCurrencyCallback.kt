/*
 * Turns a currency-only result into the three-argument success callback by pairing it with the
 * payment profile's country and province codes.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import payment.UserPaymentProfileView

internal class PurchaseProfileCurrencyCallback(
        private val onSuccess: (String, String, String) -> Unit,
        private val paymentProfile: UserPaymentProfileView
) : (String) -> Unit {

    override fun invoke(currencyCode: String) {
        onSuccess.invoke(paymentProfile.countryCode, paymentProfile.provinceCode, currencyCode)
    }
}
