/*
 * Wraps Braintree's callback-based device data collection in a suspending function type, so a
 * coroutine can wait for the collected device data string from the given fragment.
 */
package com.calnovo.baseapplication.purchases.presentation.presenter

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GetDeviceDataCoroutine(
    private val braintreeFragment: BraintreeFragment
) : suspend () -> String {

    // Suspends until the device data collector delivers its result
    override suspend fun invoke(): String = suspendCoroutine<String> { continuation ->
        DataCollector.collectDeviceData(braintreeFragment) { deviceData -> continuation.resume(deviceData) }
    }
}
