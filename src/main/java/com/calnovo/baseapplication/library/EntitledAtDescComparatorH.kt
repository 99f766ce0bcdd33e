/*
 * Reverse entitledAt order for IssueItem elements; each compared element must be an IssueItem, or
 * the cast throws.
 */
package com.calnovo.baseapplication.library

import java.util.Comparator

class EntitledAtDescComparatorH<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (b as IssueItem).entitledAt, (a as IssueItem).entitledAt
    )
}
