/*
 * Sorts subscription views by defaultProduct in descending order by swapping the arguments; every
 * element must be a SubscriptionView.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.baseapplication.issue.model.SubscriptionView

internal class DefaultProductComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues((b as SubscriptionView).defaultProduct, (a as SubscriptionView).defaultProduct)
}
