package com.calnovo.baseapplication.library

import java.util.Comparator

/**
 * Orders PublicationInfo by name, with natural String order.
 */
class PublicationNameComparatorE<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (a as PublicationInfo).publicationName, (b as PublicationInfo).publicationName
    )
}
