/*
 * Ranks IssueItem elements by entitledAt with the latest first; both elements are cast, so mixed
 * lists throw.
 */
package com.calnovo.baseapplication.library

import java.util.Comparator

class EntitledAtDescComparatorD<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (b as IssueItem).entitledAt, (a as IssueItem).entitledAt
    )
}
