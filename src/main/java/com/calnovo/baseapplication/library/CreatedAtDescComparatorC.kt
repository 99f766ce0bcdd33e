/*
 * Descending createdAt order for BookmarkItem: compareValues gets b's value first, so later items
 * come earlier.
 */
package com.calnovo.baseapplication.library

import java.util.Comparator

class CreatedAtDescComparatorC<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
         (b as BookmarkItem).createdAt, (a as BookmarkItem).createdAt
    )
}
