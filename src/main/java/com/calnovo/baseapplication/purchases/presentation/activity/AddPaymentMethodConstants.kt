/*
 * Holds constants: a log tag taken from AddPaymentMethodActivity's simple class name, string keys
 * for a payment-info result and for add/edit analytics tracking, and an error code.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

object AddPaymentMethodConstants {

    internal val TAG: String = AddPaymentMethodActivity::class.java.simpleName

    const val PAYMENT_INFO_RESULT: String = "PAYMENT_INFO_RESULT"

    const val BRAINTREE_INCORRECT_CVV_ERROR = 81_707

    const val TRACK_ANALYTICS_ADD: String = "TRACK_ANALYTICS_ADD"
    const val TRACK_ANALYTICS_EDIT: String = "TRACK_ANALYTICS_EDIT"
}
