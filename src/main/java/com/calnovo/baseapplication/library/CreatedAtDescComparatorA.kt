/*
 * Orders BookmarkItem elements by createdAt, latest first, by passing b before a; any other
 * element type throws ClassCastException.
 */
package com.calnovo.baseapplication.library

import java.util.Comparator

class CreatedAtDescComparatorA<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
         (b as BookmarkItem).createdAt, (a as BookmarkItem).createdAt
    )
}
