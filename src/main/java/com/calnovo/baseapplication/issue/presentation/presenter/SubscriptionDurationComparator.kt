/*
 * Breaks ties from the wrapped comparator by subscriptionDuration, in descending order; elements
 * must be SubscriptionView instances.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.baseapplication.issue.model.SubscriptionView

internal class SubscriptionDurationComparator<T> constructor(
    private val thenByDescending: Comparator<T>,
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val result = thenByDescending.compare(a, b)
        if (result == 0) {
            // Putting b before a makes larger durations sort first; compareValues ranks null
            // lowest, so null durations go last.
            return compareValues((b as SubscriptionView).subscriptionDuration, (a as SubscriptionView).subscriptionDuration)
        }
        return result
    }
}
