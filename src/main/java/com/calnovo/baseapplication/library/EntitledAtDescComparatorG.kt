/*
 * Latest entitledAt first among IssueItem elements, because compareValues receives b's value
 * before a's.
 */
package com.calnovo.baseapplication.library

import java.util.Comparator

class EntitledAtDescComparatorG<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (b as IssueItem).entitledAt, (a as IssueItem).entitledAt
    )
}
