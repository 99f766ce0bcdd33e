/*
 * Stores issue list deep link values in the inherited arguments map. Each add writes one entry and
 * each get casts it back, so getListd and getListTitle throw if nothing was added, while the
 * nullable getters return null.
 */
package com.calnovo.baseapplication.deeplink

class DeepLinkIssueListArguments : DeepLinkArguments() {
    fun addSortBy(sortBy: String?) {
        // A null sortBy writes nothing, so any earlier value stays in place.
        if (sortBy != null) {
            arguments.put(QUERY_PARAM_KEY_SORT_BY, sortBy)
        }
    }

    fun getSortBy(): String? =
        arguments[QUERY_PARAM_KEY_SORT_BY] as String?

    fun addListId(listId: String) {
        arguments.put(QUERY_PARAM_KEY_LIST_ID, listId)
    }

    fun getListd(): String =
        arguments[QUERY_PARAM_KEY_LIST_ID] as String

    fun addListTitle(listTitle: String) {
        arguments.put(QUERY_PARAM_KEY_LIST_TITLE, listTitle)
    }

    fun getListTitle(): String =
        arguments[QUERY_PARAM_KEY_LIST_TITLE] as String

    fun addListType(listType: String) {
        arguments.put(QUERY_PARAM_KEY_LIST_TYPE, listType)
    }

    fun getListType(): String? =
        arguments[QUERY_PARAM_KEY_LIST_TYPE] as String?

    fun addUserId(userId: Long) {
        arguments.put(QUERY_PARAM_KEY_USER_ID, userId)
    }

    /**
     * The value is stored as a Long, so an Int under this key would fail the cast.
     */
    fun getUserId(): Long? =
        arguments[QUERY_PARAM_KEY_USER_ID] as Long?
}
