/*
 * Orders any LibraryItem by publishDate, newest first, by passing b before a; any other element
 * type throws ClassCastException.
 */
package com.calnovo.baseapplication.library

import java.util.Comparator

class PublishDateDescComparatorB<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (b as LibraryItem).publishDate, (a as LibraryItem).publishDate
    )
}
