/*
 * Supplies the log tag, named after the adapter class, for its errors.
 */
package com.calnovo.baseapplication.pagination

object SubscriptionOptionLogTag {
    internal val TAG: String? = SubscriptionOptionAdapter::class.simpleName
}
