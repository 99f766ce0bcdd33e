/*
 * Creates Branch short links for shared articles and magazine issues, then sends share intents
 * built by inherited helpers once a link arrives. Articles go from the Sharer through
 * dispatchShare, which picks a reader or explore link by resolveShareTarget, to shareLink;
 * magazines go through setMagazineEntity, shareMagazine and shareIssueProfile. Each path fills a
 * BranchUniversalObject and LinkProperties, and generateShortUrl reports the link asynchronously
 * to a callback. initialize must run before sharing so Branch has an instance.
 */
package com.calnovo.sharing.branchio.repository

import android.app.Application
import android.content.Context
import app.paywall.config.ConfigurationRepository
import app.sharing.branchio.R
import app.sharing.core.R as CoreR
import app.sharing.model.ShareArticleData
import app.sharing.model.Sharer
import app.sharing.model.ShareMagazineEntity
import app.sharing.model.ShareState
import app.sharing.origin.OriginRepository
import app.sharing.origin.SharingController
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.sharing.basic.repository.BasicSharingRepositoryImpl
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties

class BranchIoSharingRepositoryImpl(
        configurationRepository: ConfigurationRepository,
        sharingConfigurationRepository: OriginRepository,
        calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
        private val application: Application)
    : BasicSharingRepositoryImpl(configurationRepository, sharingConfigurationRepository, calnovoAnalyticsRepository,
        application), SharingController {

    /**
     * The [ConfigurationRepository] instance.
     */
    private val configurationRepository = configurationRepository

    private fun shareArticleLink(context: Context, articleName: String, issueId: Int, articleId: Int,
                                 articleThumbnailUrl: String, listId: String, appUrl: String?,
                                 callback: (String, String?) -> Unit) {

        val resources = context.resources
        val issueIdString = issueId.toString()
        val articleIdString = articleId.toString()
        val appScheme = resources.getString(R.string.deeplink_scheme)
        val explorerSpecificUrl = "explore/$listId?issueId=$issueIdString&articleId=$articleIdString"
        val explorerSpecificDeepLinkFullUrl = "$appScheme://$appScheme.com/$explorerSpecificUrl"
        shareLink(context, articleName, issueId, articleId, articleThumbnailUrl, listId, appUrl, explorerSpecificUrl,
                explorerSpecificDeepLinkFullUrl, callback)
    }

    /**
     * Builds the issue link itself instead of using shareLink and hands the raw Branch listener to
     * generateShortUrl, so that listener gets the nullable URL and BranchError directly. Issue 5
     * and publication 9 give a deep link ending in issueProfile?issueId=5&publicationId=9.
     */
    private fun shareIssueProfile(context: Context, publicationName: String, issueId: Int, publicationId: Int, clientSecret: String?,
                                  callback: Branch.BranchLinkCreateListener) {
        val resources = context.resources
        val issueIdString = issueId.toString()
        val publicationIdString = publicationId.toString()
        val appScheme = resources.getString(R.string.deeplink_scheme)
        val publicationSpecificUrl = "issueProfile/?issueId=$issueIdString&publicationId=$publicationIdString"
        val publicationSpecificDeepLinkFullUrl = "${appScheme}://${appScheme}.com/" +
                "issueProfile?issueId=" +
                "${issueIdString}&publicationId=$publicationIdString"

        val buo = BranchUniversalObject().apply {
            setCanonicalIdentifier(publicationSpecificUrl)
            setTitle(resources.getString(R.string.share_magazine_subject, publicationName, resources.getString(R.string.application_name)))
            contentMetadata.apply {
                customMetadata["deeplink_url"] = publicationSpecificDeepLinkFullUrl
            }
        }

        val linkProperties = LinkProperties().apply {
            setFeature("sharing")
            setChannel("mail")
            // Fallback URLs are added only for a non-null, non-empty clientSecret, and the same
            // URL serves desktop, Android and iOS.
            if (clientSecret?.isNotEmpty() == true) {
                val webUrl = buildIssueUrl(clientSecret, issueIdString)
                addControlParameter("\$desktop_url", webUrl)
                addControlParameter("\$android_url", webUrl)
                addControlParameter("\$ios_url", webUrl)
            }
        }
        buo.generateShortUrl(context, linkProperties, callback)
    }

    /**
     * UnknownState gives a reader link with the single-article redirect URL, EmptyState an explore
     * link with the general redirect URL and the list's tab name. Any other state produces no
     * link, no callback and no tracking. Tracking runs as soon as link creation starts, whether or
     * not a link is produced.
     */
    private fun dispatchShare(context: Context, shareArticleData: ShareArticleData,
                              callback: (String, String?) -> Unit) {

        when (resolveShareTarget()) {
            ShareState.UnknownState -> {
                shareReaderLink(context, shareArticleData.articleName,
                        shareArticleData.issueId, shareArticleData.articleId,
                        shareArticleData.articleThumbnail, configurationRepository.getShareRedirectSingleArticleUrl(), callback)
                trackSingleArticleShare(shareArticleData)
            }

            ShareState.EmptyState -> {
                shareArticleLink(context, shareArticleData.articleName,
                        shareArticleData.issueId, shareArticleData.articleId,
                        shareArticleData.articleThumbnail, shareArticleData.listId.tabName,
                        configurationRepository.getShareRedirectUrl(), callback)
                trackFeaturedArticleShare(shareArticleData)
            }

            else -> Unit
        }
    }

    /**
     * Tracking happens before the listener learns whether a link was made.
     */
    private fun shareMagazine(context: Context, shareMagazineData: ShareMagazineEntity,
                              callback: Branch.BranchLinkCreateListener) {

        shareIssueProfile(context, shareMagazineData.publicationName,
                shareMagazineData.issueId, shareMagazineData.publicationId,
                configurationRepository.getShareRedirectMagazineUrl(), callback)
        trackIssueProfileShare(shareMagazineData)
    }

    /**
     * Passes listId as null, so shareLink builds the web fallback with buildArticleUrl; issue 12
     * and article 34 give a deep link ending in reader?issueId=12&articleId=34.
     */
    private fun shareReaderLink(context: Context, articleName: String, issueId: Int, articleId: Int,
                                articleThumbnailUrl: String, apiKey: String?,
                                callback: (String, String?) -> Unit) {

        val resources = context.resources
        val issueIdString = issueId.toString()
        val articleIdString = articleId.toString()
        val appScheme = resources.getString(R.string.deeplink_scheme)
        val readerSpecificUrl = "reader?" +
                "issueId=$issueIdString&articleId=$articleIdString"
        val readerSpecificDeepLinkFullUrl =
                "${appScheme}://${appScheme}.com/reader?" +
                        "issueId=$issueIdString&articleId=$articleIdString"
        shareLink(context, articleName, issueId, articleId, articleThumbnailUrl, null, apiKey, readerSpecificUrl,
                readerSpecificDeepLinkFullUrl, callback)
    }

    /**
     * Common end of both article paths. The web fallback is skipped when baseUrl is null or empty;
     * otherwise a non-null listId picks buildExploreUrl and null picks buildArticleUrl.
     * ShareUrlCallback turns a missing URL into an empty string and passes the error message, so
     * callers check the message, not the URL.
     */
    private fun shareLink(context: Context, articleName: String, issueId: Int, articleId: Int,
                          articleThumbnailUrl: String, listId: String?, baseUrl: String?,
                          specificUrl: String, specificDeepLinkFullUrl: String,
                          callback: (String, String?) -> Unit) {
        val resources = context.resources
        val issueIdString = issueId.toString()
        val articleIdString = articleId.toString()
        val buo = BranchUniversalObject().apply {
            setCanonicalIdentifier(specificUrl)
            setTitle(resources.getString(CoreR.string.zsdk_share_article_subject, articleName,
                    resources.getString(CoreR.string.application_name)))
            setContentImageUrl(articleThumbnailUrl)
            contentMetadata.apply {
                customMetadata["deeplink_url"] = specificDeepLinkFullUrl
            }
        }
        val linkProperties = LinkProperties().apply {
            setFeature("sharing")
            setChannel("mail")
            if (baseUrl?.isNotEmpty() == true) {
                val articleUrl = listId?.let {
                    buildExploreUrl(baseUrl, it, issueIdString, articleIdString)
                } ?: buildArticleUrl(baseUrl, issueIdString, articleIdString)
                addControlParameter("\$desktop_url", articleUrl)
                addControlParameter("\$android_url", articleUrl)
                addControlParameter("\$ios_url", articleUrl)
            }
        }
        buo.generateShortUrl(context, linkProperties,  ShareUrlCallback(callback))
    }

    /**
     * Uses the Application as context for both link creation and the intent; when Branch reports
     * an error nothing is sent.
     */
    override fun setMagazineEntity(shareMagazineData: ShareMagazineEntity) {
        shareMagazine(application, shareMagazineData,
                object : Branch.BranchLinkCreateListener {
                    override fun onLinkCreate(url: String?, error: BranchError?) {
                        if (error == null) {
                            sendIntent(application, createMagazineShareIntent(application, url!!,
                                    shareMagazineData.publicationName, shareMagazineData.issueName))
                        }
                    }
                })

    }

    /**
     * Returns a new Sharer on each call; a failed link yields an error message and so no intent.
     */
    override fun getSecondarySharer(): Sharer = object : Sharer {
        override fun share(context: Context, shareArticleData: ShareArticleData) {
            dispatchShare(context, shareArticleData) { url, errorMessage ->
                if (errorMessage == null) {
                    sendIntent(context, createArticleShareIntent(context, url,
                            shareArticleData.articleName, shareArticleData.issueName,
                            shareArticleData.publicationName))
                }
            }
        }
    }

    /**
     * Base setup runs first, then Branch logging is enabled and the Branch instance tied to the
     * Application is obtained for later link generation.
     */
    override fun initialize() {
        super.initialize()
        Branch.enableLogging()
        Branch.getAutoInstance(application)
    }
}
