/*
 * Adapts Braintree's callback-based device data collection to a suspend call that returns the
 * collected string.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import kotlin.coroutines.suspendCoroutine

class DeviceDataFetcher(private val braintreeFragment: BraintreeFragment) : suspend () -> String {

    // Suspends until Braintree delivers the collected device data.
    override suspend fun invoke(): String = suspendCoroutine {
        // The continuation is passed to the listener, and the listener's response is what resumes
        // this coroutine.
        DataCollector.collectDeviceData(
            braintreeFragment,
            DeviceDataResponseCallback(continuation = it)
        )
    }
}
