/*
 * Stores the publication id as a Long, not an Int, and reading it before it is added throws.
 */
package com.calnovo.baseapplication.deeplink

class DeepLinkSubscriptionArguments : DeepLinkArguments() {
    fun addPublicationId(publicationId: Long) {
        arguments.put(QUERY_PARAM_KEY_PUBLICATION_ID, publicationId)
    }

    fun getPublicationId(): Long =
        arguments[QUERY_PARAM_KEY_PUBLICATION_ID] as Long
}
