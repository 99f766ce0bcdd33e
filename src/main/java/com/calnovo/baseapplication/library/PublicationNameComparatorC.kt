package com.calnovo.baseapplication.library

import java.util.Comparator

/**
 * Casts both elements to PublicationInfo; any other type throws.
 */
class PublicationNameComparatorC<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (a as PublicationInfo).publicationName, (b as PublicationInfo).publicationName
    )
}
