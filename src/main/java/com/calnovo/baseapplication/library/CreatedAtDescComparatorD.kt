/*
 * Ranks BookmarkItem elements by createdAt with the latest first; both elements are cast, so mixed
 * lists throw.
 */
package com.calnovo.baseapplication.library

import java.util.Comparator

class CreatedAtDescComparatorD<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
         (b as BookmarkItem).createdAt, (a as BookmarkItem).createdAt
    )
}
