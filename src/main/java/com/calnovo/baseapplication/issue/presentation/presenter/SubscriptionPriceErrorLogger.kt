/*
 * Stateless handler that logs only the message of a subscription price mapping failure, with no
 * stack trace, under TAG.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.util.Log

object SubscriptionPriceErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Log.e(TAG, "Error while mapping subscription price: ${it.message}")
    }
}
