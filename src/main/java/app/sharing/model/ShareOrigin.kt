package app.sharing.model

/**
 *  All possible screens that sharing can be started from.
 */
enum class ShareOrigin {
    /**
     * OTHER is the fallback OriginStore uses for a missing or unreadable stored value.
     */
    TOC, SEARCH, EXPLORE, OTHER
}
