/*
 * A closed set of the search kinds the search screen can offer.
 */
package com.calnovo.baseapplication.search.domain

sealed class SearchType {
    object PublicationsSearchType: SearchType()
    object ArticlesSearchType: SearchType()
}
