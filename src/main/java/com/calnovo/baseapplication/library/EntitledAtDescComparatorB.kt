/*
 * Sorts IssueItem elements newest entitledAt first by swapping the arguments to compareValues;
 * casting a non-IssueItem element throws.
 */
package com.calnovo.baseapplication.library

import java.util.Comparator

class EntitledAtDescComparatorB<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (b as IssueItem).entitledAt, (a as IssueItem).entitledAt
    )
}
