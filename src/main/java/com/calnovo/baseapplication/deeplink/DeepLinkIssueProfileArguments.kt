/*
 * Holds issue profile arguments. The publication id and source screen getters throw if those
 * values were never added, while the issue id is optional.
 */
package com.calnovo.baseapplication.deeplink

class DeepLinkIssueProfileArguments : DeepLinkArguments() {
    fun addPublicationId(publicationId: Int) {
        arguments.put(QUERY_PARAM_KEY_PUBLICATION_ID, publicationId)
    }

    fun getPublicationId(): Int =
        arguments[QUERY_PARAM_KEY_PUBLICATION_ID] as Int

    /**
     * The containsKey check makes a missing issue id return null instead of failing the non-null
     * Int cast.
     */
    fun getIssueId(): Int? =
        if (arguments.containsKey(QUERY_PARAM_KEY_ISSUE_ID)) {
            arguments[QUERY_PARAM_KEY_ISSUE_ID] as Int
        } else {
            null
        }

    fun addIssueId(issueId: Int) {
        arguments.put(QUERY_PARAM_KEY_ISSUE_ID, issueId)
    }

    fun addSourceScreen(sourceScreen: String) {
        arguments.put(QUERY_PARAM_KEY_SOURCE_SCREEN, sourceScreen)
    }

    fun getSourceScreen(): String =
        arguments[QUERY_PARAM_KEY_SOURCE_SCREEN] as String
}
