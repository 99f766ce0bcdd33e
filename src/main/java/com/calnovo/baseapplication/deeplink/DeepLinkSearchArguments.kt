/*
 * Holds the search keyword, and getSearchparam throws if addSearchParam was never called.
 */
package com.calnovo.baseapplication.deeplink

class DeepLinkSearchArguments : DeepLinkArguments() {

    fun addSearchParam(searchParam: String) {
        arguments.put(QUERY_PARAM_KEY_SEARCH, searchParam)
    }

    fun getSearchparam(): String =
        arguments[QUERY_PARAM_KEY_SEARCH] as String
}
