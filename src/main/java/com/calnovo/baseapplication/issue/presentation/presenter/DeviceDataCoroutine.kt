/*
 * Suspends the caller until Braintree's DataCollector reports device data for this fragment, then
 * returns that string through DeviceDataCallback.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import kotlin.coroutines.suspendCoroutine

internal suspend fun BraintreeFragment.getDeviceData(): String = suspendCoroutine { continuation ->
    DataCollector.collectDeviceData(this, DeviceDataCallback(continuation))
}
