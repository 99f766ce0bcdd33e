/*
 * Orders IssueItem by entitledAt descending; for example, an item entitled later sorts before an
 * earlier one.
 */
package com.calnovo.baseapplication.library

import java.util.Comparator

class EntitledAtDescComparatorE<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (b as IssueItem).entitledAt, (a as IssueItem).entitledAt
    )
}
