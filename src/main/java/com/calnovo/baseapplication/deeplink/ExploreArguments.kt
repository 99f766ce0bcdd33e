/*
 * Holds an optional explore tab, issue id and article id in the inherited map.
 */
package com.calnovo.baseapplication.deeplink

class ExploreArguments : DeepLinkArguments() {

    fun addExploreTab(exploreTab: String) {
        arguments["explore_tab"] = exploreTab
    }

    /**
     * Safe casts with as? return null for any key never added.
     */
    val exploreTab: String?
        get() = arguments["explore_tab"] as? String

    fun addIssueId(issueId: Int) {
        arguments["issueId"] = issueId
    }

    val issueId: Int?
        get() = arguments["issueId"] as? Int

    fun addArticleId(articleId: Int) {
        arguments["articleId"] = articleId
    }

    val articleId: Int?
        get() = arguments["articleId"] as? Int
}
