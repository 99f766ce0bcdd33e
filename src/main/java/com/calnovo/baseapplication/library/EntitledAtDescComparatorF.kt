/*
 * Compares two IssueItem elements by entitledAt in reverse, giving latest first; other types throw
 * ClassCastException on the cast.
 */
package com.calnovo.baseapplication.library

import java.util.Comparator

class EntitledAtDescComparatorF<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (b as IssueItem).entitledAt, (a as IssueItem).entitledAt
    )
}
