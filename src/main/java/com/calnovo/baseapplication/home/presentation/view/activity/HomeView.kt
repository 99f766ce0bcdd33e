/*
 * Declares what a home screen view must provide: session and service registration, login and
 * latest-news queries, and opening readers, articles, lists and issue details. It also extends
 * Destroyable and ConnectivityListener, so an implementor must satisfy those contracts as well.
 */
package com.calnovo.baseapplication.home.presentation.view.activity

import com.calnovo.sdk.domain.model.external.ArticleInformation
import app.connectivity.ConnectivityListener
import f.k.d.c.tasks.Destroyable

interface HomeView : Destroyable, ConnectivityListener {

    fun registerSessionStart()

    fun isUserLogged(): Boolean

    fun isLatestNewsIncluded(): Boolean

    /**
     * Uses the pager adapter's FragmentKey, so it names pages the same way HomeFragmentAdapter
     * does.
     */
    fun onFragmentShown(fragmentKey: HomeFragmentAdapter.FragmentKey)

    fun openMagazineProfileOrReader(
        issueId: Int,
        publicationId: Int,
        page: Int?,
        articleId: Int?,
        sourceName: String?
    )

    fun openFeaturedArticle(issueId: Int, articleId: Int, sourceName: String)

    fun openFeaturedArticlesList(sourceName: String?)

    fun registerServices()

    fun unregisterServices()

    fun openIssueDetail(article: ArticleInformation, sourceName: String)
}
