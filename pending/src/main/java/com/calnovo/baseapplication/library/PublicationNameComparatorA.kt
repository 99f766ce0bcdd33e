package com.calnovo.baseapplication.library

import java.util.Comparator

/**
 * Throws ClassCastException if either element is not a PublicationView.
 */
class PublicationNameComparatorA<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (a as PublicationView).publicationName, (b as PublicationView).publicationName
    )
}
