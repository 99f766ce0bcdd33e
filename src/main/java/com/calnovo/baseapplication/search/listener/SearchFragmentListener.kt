/*
 * Declares one callback, which the search screen fires when it has loaded.
 */
package com.calnovo.baseapplication.search.listener

interface SearchFragmentListener {

    fun onSearchFragmentLoaded()
}
