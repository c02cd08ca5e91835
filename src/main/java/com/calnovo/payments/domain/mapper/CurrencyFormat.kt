/*
 * Formats a price as currency text in the default locale, using the receiver string as an ISO 4217
 * currency code when it is usable.
 */
package com.calnovo.payments.domain.mapper

import android.util.Log
import ui.extensions.StringUtils2
import java.text.NumberFormat
import java.util.Currency

val TAG = GoogleSubscriptionMapper::class.simpleName

fun String.formatCurrency(price: Double): String {
    val format = NumberFormat.getCurrencyInstance()
    if (!StringUtils2.isNullOrEmpty(this)) {
        try {
            val currency = Currency.getInstance(this)
            if (currency != null) {
                format.currency = currency
                format.maximumFractionDigits = currency.defaultFractionDigits
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error getting the Currency object", e)
        }
    }
    return format.format(price)
}
