package com.calnovo.baseapplication.library

import java.util.Comparator

/**
 * Ascending by publication name; both elements must be PublicationInfo.
 */
class PublicationNameComparatorB<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (a as PublicationInfo).publicationName, (b as PublicationInfo).publicationName
    )
}
