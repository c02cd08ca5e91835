/*
 * Bridges Braintree's device-data listener to a coroutine: the string passed to onResponse resumes
 * the stored continuation with that value.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.braintreepayments.api.interfaces.BraintreeResponseListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DeviceDataCallback(
        private val continuation: Continuation<String>
) : BraintreeResponseListener<String> {

    override fun onResponse(deviceData: String) {
        continuation.resume(deviceData)
    }
}
