package com.calnovo.baseapplication.library

import java.util.Comparator

/**
 * Throws ClassCastException if either element is not a PublicationInfo.
 */
class PublicationNameComparatorA<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (a as PublicationInfo).publicationName, (b as PublicationInfo).publicationName
    )
}
