package com.calnovo.baseapplication.library

import java.util.Comparator

/**
 * Casts both elements to PublicationView; any other type throws.
 */
class PublicationNameComparatorC<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (a as PublicationView).publicationName, (b as PublicationView).publicationName
    )
}
