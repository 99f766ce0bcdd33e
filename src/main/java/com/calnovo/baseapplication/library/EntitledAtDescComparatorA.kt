/*
 * Orders IssueItem elements by entitledAt, latest first, by passing b before a; any other element
 * type throws ClassCastException.
 */
package com.calnovo.baseapplication.library

import java.util.Comparator

class EntitledAtDescComparatorA<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (b as IssueItem).entitledAt, (a as IssueItem).entitledAt
    )
}
