/*
 * Braintree listener that resumes a waiting coroutine with the response string.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.braintreepayments.api.interfaces.BraintreeResponseListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DeviceDataResponseCallback constructor(
    private val continuation: Continuation<String>
) : BraintreeResponseListener<String> {
    override fun onResponse(response: String) {
        // With a continuation from suspendCoroutine, as DeviceDataFetcher passes, a second resume
        // throws IllegalStateException.
        continuation.resume(response)
    }
}
