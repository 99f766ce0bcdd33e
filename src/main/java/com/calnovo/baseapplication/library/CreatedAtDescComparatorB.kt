/*
 * Sorts BookmarkItem elements newest createdAt first by swapping the arguments to compareValues;
 * casting a non-BookmarkItem element throws.
 */
package com.calnovo.baseapplication.library

import java.util.Comparator

class CreatedAtDescComparatorB<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
         (b as BookmarkItem).createdAt, (a as BookmarkItem).createdAt
    )
}
