/*
 * Descending publishDate order for LibraryItem; casting an element that is not a LibraryItem
 * throws.
 */
package com.calnovo.baseapplication.library

import java.util.Comparator

class PublishDateDescComparatorD<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (b as LibraryItem).publishDate, (a as LibraryItem).publishDate
    )
}
