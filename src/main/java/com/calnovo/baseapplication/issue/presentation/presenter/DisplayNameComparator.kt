/*
 * Orders items by value.displayName; every item must be a FilterOption, or the cast throws
 * ClassCastException.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.baseapplication.issue.model.FilterOption

internal class DisplayNameComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as FilterOption).value.displayName, (second as FilterOption).value.displayName)
    }
}
