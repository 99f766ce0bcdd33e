/*
 * Turns article and magazine-issue data into Android ACTION_SEND text shares shown through a
 * system chooser, recording analytics for some of them. Secondary article shares and magazine
 * shares fill placeholder tokens in redirect URL templates read from ConfigurationRepository.
 * Which article template is used depends on the current origin from OriginRepository. The primary
 * sharer instead sends an article's external URL with its author and records nothing. Every path
 * ends in sendIntent, which wraps the intent in a chooser and starts it from the given context.
 */
package com.calnovo.sharing.basic.repository

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.SparseArray
import app.paywall.config.ConfigurationRepository
import app.sdk.sharing.R
import app.sharing.origin.OriginRepository
import app.sharing.origin.SharingController
import app.sharing.model.ShareArticleData
import app.sharing.model.ShareExploreTab
import app.sharing.model.ShareMagazineEntity
import app.sharing.model.ShareOrigin
import app.sharing.model.ShareState
import app.sharing.model.Sharer
import com.calnovo.analytics.domain.repository.EventTracker

/**
 * Open, with protected intent, URL and tracking helpers, so a subclass can override the
 * SharingController entry points and still reuse them. The Application is kept for magazine
 * shares, which receive no caller Context.
 */
open class BasicSharingRepositoryImpl(
    private val configurationRepository: ConfigurationRepository,
    private val sharingConfigurationRepository: OriginRepository,
    private val calnovoAnalyticsRepository: EventTracker,
    private val application: Application
) : SharingController {
    override fun initialize() {
    }

    /**
     * Returns a new stateless Sharer on each call; it shares the article's own external link
     * rather than a redirect URL and records no analytics.
     */
    override fun getSharer(): Sharer {
        return object : Sharer {
            override fun share(context: Context, shareArticleData: ShareArticleData) {
                // Shares only when both author name and external URL are present; otherwise the
                // call returns without opening anything or tracking.
                if (shareArticleData.authorName != null && shareArticleData.externalUrl != null) {
                    val sharingIntent = createExternalArticleShareIntent(
                        context,
                        shareArticleData.articleName,
                        shareArticleData.authorName!!,
                        shareArticleData.externalUrl!!
                    )
                    sendIntent(context, sharingIntent)
                }
            }
        }
    }

    /**
     * This Sharer builds a redirect URL first, and building it also records the analytics event
     * for the chosen template, so tracking happens before the chooser opens and once per share.
     */
    override fun getSecondarySharer(): Sharer {
        return object : Sharer {
            override fun share(context: Context, shareArticleData: ShareArticleData) {
                val shareUrl = buildShareUrl(shareArticleData)
                val sharingIntent = createArticleShareIntent(
                    context,
                    shareUrl,
                    shareArticleData.articleName,
                    shareArticleData.issueName,
                    shareArticleData.publicationName
                )
                sendIntent(context, sharingIntent)
            }
        }
    }

    /**
     * Shares the issue at once rather than storing it: it fills the issue redirect template, opens
     * the chooser from the Application context and then tracks the share.
     */
    override fun setMagazineEntity(shareMagazineData: ShareMagazineEntity) {
        val shareUrl = buildIssueUrl(
            configurationRepository.getShareRedirectMagazineUrl(),
            shareMagazineData.issueId.toString()
        )
        val sharingIntent = createMagazineShareIntent(
            application,
            shareUrl,
            shareMagazineData.publicationName,
            shareMagazineData.issueName
        )
        // Tracking runs only after startActivity returns, so an exception while launching skips
        // the analytics event.
        sendIntent(application, sharingIntent)
        trackIssueProfileShare(shareMagazineData)
    }

    /**
     * The subject combines publication name and app name through share_magazine_subject, and the
     * body comes from buildMagazineBody; text/plain lets any text-accepting app appear in the
     * chooser.
     */
    protected fun createMagazineShareIntent(context: Context,
                                            deepLink: String,
                                            publicationName: String,
                                            issueName: String): Intent {
        val resources = context.resources
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(
            Intent.EXTRA_SUBJECT, resources.getString(
                R.string.share_magazine_subject,
                publicationName,
                resources.getString(R.string.application_name)
            )
        )
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT, buildMagazineBody(
                resources, deepLink, issueName, publicationName
            )
        )
        sharingIntent.type = "text/plain"
        return sharingIntent
    }

    private fun buildMagazineBody(resources: Resources, url: String,
                                  issueName: String,
                                  publicationName: String): String {
        val applicationName = resources.getString(R.string.application_name)
        val subject = resources.getString(R.string.share_magazine_text, applicationName)

        // Four newline-separated lines: app intro, issue line, publication line, then the bare URL
        // last.
        return subject + "\n" +
                resources.getString(R.string.share_magazine_issue, issueName) + "\n" +
                resources.getString(R.string.share_magazine_publication, publicationName) + "\n" +
                url
    }

    protected fun createArticleShareIntent(
        context: Context,
        deepLink: String,
        articleName: String,
        issueName: String,
        publicationName: String): Intent {
        val resources = context.resources
        val sharingIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // The subject uses the article name and app name, unlike the external subject, which
            // carries only the app name.
            putExtra(
                Intent.EXTRA_SUBJECT, resources.getString(
                    R.string.zsdk_share_article_subject,
                    articleName,
                    resources.getString(R.string.application_name)
                )
            )
            putExtra(Intent.EXTRA_TEXT, buildArticleBody(resources, deepLink, articleName, issueName,
                publicationName))
            type = "text/plain"
        }

        return sharingIntent
    }

    private fun buildShareUrl(shareArticleData: ShareArticleData): String {
        // Both branches record their analytics event before returning the URL; EmptyState covers
        // every origin except TOC and SEARCH and uses the explore template with the list's tab
        // name.
        return when (resolveShareTarget()) {
            ShareState.EmptyState -> {
                trackFeaturedArticleShare(shareArticleData)

                buildExploreUrl(
                    configurationRepository.getShareRedirectUrl(),
                    shareArticleData.listId.tabName,
                    shareArticleData.issueId.toString(),
                    shareArticleData.articleId.toString()
                )
            }

            // TOC and SEARCH origins link to the article directly through the single-article template.
            ShareState.UnknownState -> {
                trackSingleArticleShare(shareArticleData)
                buildArticleUrl(
                    configurationRepository.getShareRedirectSingleArticleUrl(),
                    shareArticleData.issueId.toString(),
                    shareArticleData.articleId.toString()
                )
            }
        }
    }

    private fun buildArticleBody(
        resources: Resources,
        deepLink: String,
        articleName: String,
        issueName: String,
        publicationName: String
    ): String {
        val applicationName = resources.getString(R.string.application_name)
        val articleBodyWithAppName = resources.getString(R.string.zsdk_share_article_body, applicationName)
        // Intro, a blank line, then article, publication and issue names on separate lines, with
        // the link last; publication comes before issue here, the reverse of the magazine body.
        return "$articleBodyWithAppName\n\n" +
                "$articleName\n" +
                "$publicationName\n" +
                "$issueName\n" +
                deepLink
    }

    protected fun createExternalArticleShareIntent(context: Context,
                                                   articleName: String,
                                                   authorName: String,
                                                   url: String): Intent {
        val resources = context.resources
        val sharingIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_SUBJECT, resources.getString(
                    R.string.zsdk_share_external_article_subject,
                    resources.getString(R.string.application_name)
                )
            )
            putExtra(Intent.EXTRA_TEXT, buildExternalArticleBody(resources, url, articleName, authorName))
            type = "text/plain"
        }

        return sharingIntent
    }

    private fun buildExternalArticleBody(
        resources: Resources,
        url: String,
        articleName: String,
        authorName: String
    ): String {
        val applicationName = resources.getString(R.string.application_name)
        val baseText = resources.getString(R.string.zsdk_share_external_article_body, applicationName,
            articleName, authorName)
        // One blank line separates the formatted intro (app, article, author) from the URL.
        return "$baseText\n\n$url"
    }

    protected fun buildExploreUrl(
        redirectUrl: String, exploreTab: String, issueId: String, articleId: String): String {
        // Each replace swaps every occurrence of its token, in the order tab, issue, article.
        // Example: template x/EXPLORE_TAB/ISSUE_ID/ARTICLE_ID with tab T, issue 12 and article 34
        // gives x/T/12/34; a token missing from the template leaves it unchanged.
        return redirectUrl.replace("EXPLORE_TAB", exploreTab)
            .replace("ISSUE_ID", issueId)
            .replace("ARTICLE_ID", articleId)
    }

    protected fun buildIssueUrl(redirectUrl: String, issueId: String): String {
        // Matches ISSUEID with no underscore, unlike the article templates: x/ISSUEID with issue 7
        // gives x/7, while an ISSUE_ID token would stay as it is.
        return redirectUrl.replace("ISSUEID", issueId)
    }

    protected fun resolveShareTarget(): ShareState {
        // The origin is read on each call, so the choice follows whatever origin the repository
        // holds at share time.
        val shareOrigin = sharingConfigurationRepository.getOrigin()
        return when(shareOrigin) {
            ShareOrigin.TOC, ShareOrigin.SEARCH -> ShareState.UnknownState

            else -> ShareState.EmptyState
        }
    }

    protected fun buildArticleUrl(redirectUrl: String, issueId: String, articleId: String): String {
        // Same token rules as buildExploreUrl without the tab: x/ISSUE_ID/ARTICLE_ID with issue 12
        // and article 34 gives x/12/34.
        return redirectUrl.replace("ISSUE_ID", issueId).replace("ARTICLE_ID", articleId)
    }

    /**
     * Member extension, callable only where this repository is in scope as a receiver. It maps
     * each explore tab to its analytics name through the tracker, and DefaultTab gives an empty
     * string. Used as an expression, the when must cover every ShareExploreTab case, so a new tab
     * will not compile until it is mapped here.
     */
    fun ShareExploreTab.toTrackingParameter(): String {
        return when (this) {
            ShareExploreTab.TrendingTab -> calnovoAnalyticsRepository.getEventName(R.string.an_param_article_counter_cta_source_explore_trending)

            ShareExploreTab.MostReadTab -> calnovoAnalyticsRepository.getEventName(R.string.an_param_article_counter_cta_source_explore_most_read)

            ShareExploreTab.FreeTab -> calnovoAnalyticsRepository.getEventName(R.string.an_param_article_counter_cta_source_explore_free)

            ShareExploreTab.DefaultTab -> ""
        }
    }

    protected fun trackFeaturedArticleShare(articleData: ShareArticleData) {
        // Keys are string resource ids naming each analytics parameter; the list tab is sent as
        // its tracking name, which is empty for the default tab. The event goes through
        // trackAction.
        val values = SparseArray<String>(3)
        values.put(R.string.an_param_publication_id, articleData.publicationId.toString())
        values.put(R.string.an_param_issue_id, articleData.issueId.toString())
        values.put(R.string.an_param_article_id, articleData.articleId.toString())
        values.put(R.string.an_param_list_id, articleData.listId.toTrackingParameter())

        calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_share_featured_article, values)
    }

    protected fun trackIssueProfileShare(shareMagazineEntity: ShareMagazineEntity) {
        // Sends publication id, issue id and publication name through trackClick rather than
        // trackAction.
        val values = SparseArray<String>(3)
        values.put(R.string.an_param_publication_id, shareMagazineEntity.publicationId.toString())
        values.put(R.string.an_param_issue_id, shareMagazineEntity.issueId.toString())
        values.put(R.string.an_param_publication_name, shareMagazineEntity.publicationName)

        calnovoAnalyticsRepository.trackClick(R.string.zsdk_an_action_share_issue_profile, values)
    }

    protected fun trackSingleArticleShare(articleData: ShareArticleData) {
        // Unlike the featured event, this one carries the article name instead of the list tab.
        val values = SparseArray<String>(4)
        values.put(R.string.an_param_publication_id, articleData.publicationId.toString())
        values.put(R.string.an_param_issue_id, articleData.issueId.toString())
        values.put(R.string.an_param_article_id, articleData.articleId.toString())
        values.put(R.string.an_param_article_name, articleData.articleName)

        calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_share_single_article, values)
    }

    protected fun sendIntent(context: Context, intent: Intent) {
        val shareIntent = Intent.createChooser(intent,
            context.resources.getText(R.string.send_button))
        // Needed because setMagazineEntity passes the Application, and Android rejects starting an
        // activity from a non-Activity context without NEW_TASK; callers that pass an Activity
        // also get a new task.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(shareIntent)
    }
}
