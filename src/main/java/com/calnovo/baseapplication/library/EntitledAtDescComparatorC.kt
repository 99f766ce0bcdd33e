/*
 * Descending entitledAt order for IssueItem: compareValues gets b's value first, so later
 * entitlements come earlier.
 */
package com.calnovo.baseapplication.library

import java.util.Comparator

class EntitledAtDescComparatorC<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (b as IssueItem).entitledAt, (a as IssueItem).entitledAt
    )
}
