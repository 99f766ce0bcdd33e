/*
 * Ranks LibraryItem elements by publishDate in reverse, so a later date sorts before an earlier
 * one.
 */
package com.calnovo.baseapplication.library

import java.util.Comparator

class PublishDateDescComparatorE<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (b as LibraryItem).publishDate, (a as LibraryItem).publishDate
    )
}
