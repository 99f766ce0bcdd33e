package com.calnovo.baseapplication.library

import java.util.Comparator

/**
 * Orders PublicationView by name, with natural String order.
 */
class PublicationNameComparatorE<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (a as PublicationView).publicationName, (b as PublicationView).publicationName
    )
}
