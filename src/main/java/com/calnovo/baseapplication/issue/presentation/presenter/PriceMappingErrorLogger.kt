/*
 * Function object that logs a price-mapping failure's message at error level under the purchase
 * confirmation tag.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.util.Log

internal object PriceMappingErrorLogger : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        Log.e(PurchaseConfirmationLog.TAG, "Error while mapping subscription price: ${it.message}")
    }
}
