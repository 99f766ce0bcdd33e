/*
 * Sorts LibraryItem elements with the latest publishDate first by swapping the arguments to
 * compareValues.
 */
package com.calnovo.baseapplication.library

import java.util.Comparator

class PublishDateDescComparatorC<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (b as LibraryItem).publishDate, (a as LibraryItem).publishDate
    )
}
