/*
 * Handles the issue-profile screen's operations: opening articles and the reader, loading
 * recommendations and a table of contents, sharing, cancelling downloads, and recording analytics.
 * Configuration flags from ConfigurationRepository gate several of these, turning them into null
 * results or no-ops. Analytics take three paths. Most clicks build a SparseArray keyed by string
 * resource ids for EventTracker, the profile-open event builds a HashMap of resolved strings for
 * Analytics.logEvent, and recommendation-engine events are wrapped in TaskLauncher tasks. Apart
 * from the injected collaborators, the only mutable state is the isJustDownloadedIssue flag,
 * written through its setter.
 */
package com.calnovo.baseapplication.issue

import com.calnovo.baseapplication.core.domain.magazine.MagazineProfileInteractor
import android.util.SparseArray
import com.sew.news.R
import app.analytics.Analytics
import app.coroutine.CoroutineDispatchers
import app.coroutine.TaskLauncher
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.review.dialog.ReviewDialogHost
import app.sharing.model.ShareMagazineEntity
import app.sharing.origin.SharingController
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.domain.RecommendationInteractor
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.issuetoc.mapper.IssueTocMapper
import com.calnovo.baseapplication.model.IssueTocInformation
import com.calnovo.baseapplication.settings.ReaderService
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.SubscriptionDto
import f.k.d.c.ui.TextUtils

/**
 * Besides its injected collaborators the class holds only the isJustDownloadedIssue flag, and
 * purchase tracking fans out by PurchaseMode into the private helpers further down.
 */
class MagazineProfileInteractorImpl(
    private val configurationRepository: ConfigurationRepository,
    private val recommendationsInteractor: RecommendationInteractor,
    private val calnovoSdkRepository: ReaderService,
    private val calnovoAnalyticsRepository: EventTracker,
    private val resourcesRepository: ResourceProvider,
    private val sharingRepository: SharingController,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val newsstandsService: NewsstandApi,
    private val reviewInteractor: ReviewDialogHost,
    private val coroutineDispatchers: CoroutineDispatchers
) : MagazineProfileInteractor {

    /**
     * Google purchase handling follows the store flag directly, with no other condition.
     */
    override fun shouldHandleGooglePurchase(): Boolean {
        return configurationRepository.isStoreEnabled()
    }

    override suspend fun openArticle(
        issueId: Int,
        articleId: Int,
        title: String?,
        message: String?
    ) {
        // When the metered paywall is unavailable no paywall info is built and the SDK receives
        // null. Otherwise a null or empty title is replaced by the formatted CTA string: a title
        // of "" with message "Read more" yields the CTA text plus "Read more". The message is
        // passed through as it is, even when null.
        val meteredPaywallInfo = if (configurationRepository.isMeteredPaywallAvailable()) {
            if (title.isNullOrEmpty()) {
                MeteredPaywallInfo(
                    resourcesRepository.getFormattedString(R.string.meteredpaywall_cta),
                    message
                )
            } else {
                MeteredPaywallInfo(title, message)
            }
        } else {
            null
        }

        calnovoSdkRepository.openArticle(
            issueId = issueId,
            articleId = articleId,
            meteredPaywallInfo = meteredPaywallInfo
        )

        // Review state is cleared only after the SDK call returns, so an exception from
        // openArticle leaves it untouched.
        reviewInteractor.clearReviewState()
    }

    override suspend fun openReader(issueId: Int, publicationId: Int, isCheckout: Boolean) {
        // The reader is opened before anything is tracked. The click event then records the
        // publication id as a string, and the recommendation read event is queued as a task before
        // the review state is cleared.
        calnovoSdkRepository.openReader(issueId)
        trackOpenIssueClickEvent(issueId, publicationId.toString(), isCheckout)
        trackReadEventYusp(issueId, publicationId)

        reviewInteractor.clearReviewState()
    }

    override suspend fun getRecommendations(publicationId: Int): List<IssueItemDto>? {
        // A disabled recommendation feature yields null rather than an empty list, which a caller
        // can tell apart from a list with no results.
        return if (!recommendationsInteractor.areRecommendationsEnabled) {
            null
        } else {
            // The fixed arguments 25, 1 and "A_ITEM_YMAL" are passed as they stand; the same
            // "A_ITEM_YMAL" label is sent by the show and recommendation-click events below.
            recommendationsInteractor.getRecommendations(
                publicationId,
                25,
                1,
                "A_ITEM_YMAL"
            )
        }
    }

    override suspend fun getIssueTocInformationList(publicationId: Int): IssueTocInformation? {
        // With the table of contents hidden no table of contents is fetched, and the caller gets null.
        return if (configurationRepository.isTocHidden()) {
            null
        } else {
            // The newsstand id is read from the local store at call time, so the request targets
            // whichever newsstand is current. The server response is then mapped to the domain
            // model.
            val currentNewsstandId: Int =
                newsstandsDatabaseRepository.getCurrentNewsstand().id
            val issueTocList = newsstandsService.getIssueToc(
                currentNewsstandId,
                publicationId,
                10
            )
            IssueTocMapper.transformToIssueTocList(issueTocList)
        }
    }

    override fun shareMagazine(
        issueId: Int,
        issueName: String,
        publicationId: Int,
        publicationName: String
    ) {
        // The share entity is stored only when magazines can be shared; otherwise the call
        // does nothing.
        if (configurationRepository.canShareMagazine()) {
            sharingRepository.setMagazineEntity(
                ShareMagazineEntity(issueId, issueName, publicationId, publicationName)
            )
        }
    }

    override fun cancelDownload(issueId: Int) {
        // The SDK cancel call runs inside a task handed to TaskLauncher, here built with a newly
        // constructed CoroutineDispatchers instance rather than the injected one.
        TaskLauncher.launchTask(
            { calnovoSdkRepository.cancelDownload(issueId) },
            dispatchers = CoroutineDispatchers()
        )
    }

    override fun trackOpenIssueProfileEvent(
        issueId: Int,
        publicationId: Int,
        publicationName: String,
        sourceScreen: String
    ) {
        // Unlike the other events, this one keys its parameters by resolved strings rather than
        // resource ids, matching the string map passed to Analytics.logEvent; the event name is
        // resolved the same way.
        val eventParams = HashMap<String, String>()
        eventParams[resourcesRepository.getFormattedString(R.string.an_param_publication_id)] =
            publicationId.toString()
        eventParams[resourcesRepository.getFormattedString(R.string.an_param_publication_name)] =
            publicationName
        eventParams[resourcesRepository.getFormattedString(R.string.an_param_issue_id)] =
            issueId.toString()
        eventParams[resourcesRepository.getFormattedString(R.string.an_param_source_screen)] =
            sourceScreen
        Analytics.logEvent(
            resourcesRepository.getFormattedString(R.string.an_event_open_issue_profile),
            eventParams
        )

        // Each profile open also reports a view event to the recommendation engine, keyed only by
        // publication id.
        trackViewEventYusp(publicationId)
    }

    override fun trackClickIssueProfileCard(
        publicationId: Int,
        issueId: Int,
        slotId: String?,
        cardPosition: Int,
        listName: String,
        sourceScreen: String,
        articleId: Int?
    ) {
        // Parameters are keyed by string resource ids and passed with the click's resource id to
        // EventTracker, which resolves them.
        val eventParams = SparseArray<String>()
        eventParams.put(R.string.an_param_publication_id, publicationId.toString())
        eventParams.put(R.string.an_param_issue_id, issueId.toString())
        // The article id is added only for cards that carry one, so otherwise the parameter is
        // absent rather than empty.
        if (articleId != null) {
            eventParams.put(R.string.zsdk_an_param_article_id, articleId.toString())
        }
        eventParams.put(R.string.an_param_clicked_card_position, cardPosition.toString())
        eventParams.put(R.string.an_param_clicked_list_name, listName)
        eventParams.put(R.string.an_param_source_screen, sourceScreen)

        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_card, eventParams)

        // The recommendation click event is sent only for lists whose name contains either
        // substring. Matching is case-sensitive, so "Recommended for you" matches while
        // "Recommendations" does not.
        if (listName.contains("Recommended") || listName.contains("recommendation")) {
            trackRecClickEventYusp(publicationId, slotId)
        }
    }

    override fun trackOpenIssueMoreInfoEvent(issueId: Int, publicationId: Int) {
        val eventParams = SparseArray<String>()
        eventParams.put(R.string.an_param_publication_id, publicationId.toString())
        eventParams.put(R.string.an_param_issue_id, issueId.toString())
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_detail_more, eventParams)
    }

    override fun trackStartPurchase() {
        // This event is named by a literal string rather than a resource id, and it carries no
        // parameters.
        calnovoAnalyticsRepository.trackClick("ClickStartPurchase")
    }

    /**
     * Set after a checkout from the profile opened the issue.
     */
    private var isJustDownloadedIssue: Boolean = false

    /**
     * Overwrites the flag on every call; the value lasts for the lifetime of this instance.
     */
    override fun setIsJustDownloadedIssue(isJustDownloadedIssue: Boolean) {
        this.isJustDownloadedIssue = isJustDownloadedIssue
    }

    override fun trackClickCheckout(publicationId: Int, issueId: Int, publicationName: String) {
        val eventParams = SparseArray<String>()
        eventParams.put(R.string.an_param_publication_id, publicationId.toString())
        eventParams.put(R.string.an_param_issue_id, issueId.toString())
        eventParams.put(R.string.an_param_publication_name, publicationName)
        calnovoAnalyticsRepository.trackAction(R.string.an_click_issue_add_library, eventParams)
    }

    override fun trackClickPurchase(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        publicationName: String,
        subscriptionDto: SubscriptionDto?,
        frequency: String,
        purchaseMode: PurchaseMode,
        bannerCampaignId: String?,
        sourceScreen: String
    ) {
        // Only the two handled modes send anything; any other PurchaseMode records no event at
        // all.
        when (purchaseMode) {
            PurchaseMode.SINGLE_ISSUE ->
                trackOnClickSingleIssueEvents(issueId, publicationId, productType, sourceScreen)
            PurchaseMode.SUBSCRIPTION ->
                trackOnClickSubscriptionEvents(
                    issueId,
                    publicationId,
                    productType,
                    subscriptionDto,
                    bannerCampaignId,
                    frequency,
                    sourceScreen
                )
            else -> Unit
        }
    }

    override fun trackOnOpenCategoryClick(issueId: String, publicationId: String) {
        val eventParams = SparseArray<String>()
        eventParams.put(R.string.an_param_issue_id, issueId)
        eventParams.put(R.string.an_param_publication_id, publicationId)
        calnovoAnalyticsRepository.trackClick(
            R.string.an_click_issue_category,
            eventParams
        )
    }

    override fun trackShowRecommendActionEventYusp(recommendations: List<IssueItem>) {
        TaskLauncher.launchTask({
            // Only publication ids reach the engine, in list order, so duplicates in the list are
            // sent as duplicates.
            val publicationIds = recommendations.map { it.publicationId }
            recommendationsInteractor.trackShowRecommendActionEvent(
                "A_ITEM_YMAL", publicationIds
            )
        }, dispatchers = coroutineDispatchers)
    }

    /**
     * issueId is nullable because subscription purchases pass null here while single-issue
     * purchases pass the issue id.
     */
    private fun trackBuyInitEventYusp(publicationId: Int, issueId: Int?, productType: Int) {
        TaskLauncher.launchTask({
            recommendationsInteractor.trackBuyInitEvent(
                publicationId,
                issueId,
                productType
            )
        }, dispatchers = coroutineDispatchers)
    }

    private fun trackOnClickSubscriptionEvents(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        subscriptionDto: SubscriptionDto?,
        bannerCampaignId: String?,
        subscription: String,
        sourceScreen: String
    ) {
        // The buy-init event for a subscription is sent with a null issue id.
        trackBuyInitEventYusp(publicationId, null, productType)

        val eventParams = SparseArray<String>()
        eventParams.put(R.string.an_param_issue_id, issueId.toString())
        eventParams.put(R.string.an_param_publication_id, publicationId.toString())
        eventParams.put(
            R.string.an_param_item_type,
            resourcesRepository.getFormattedString(R.string.an_param_item_type_subscription)
        )
        eventParams.put(R.string.an_param_source_screen, sourceScreen)

        // A non-empty banner campaign id takes precedence and skips every subscription detail
        // below. Only without it are the coupon code, product name, type, renewal frequency and
        // issue count read from the DTO, and then only when the DTO is non-null.
        if (!TextUtils.isEmpty(bannerCampaignId)) {
            eventParams.put(R.string.an_param_banner_campaign_id, bannerCampaignId)
        } else {
            subscriptionDto?.let {
                // The campaign code comes only from the first price's coupon. A missing price
                // list, an empty list, a missing coupon or an empty code adds nothing.
                it.prices?.firstOrNull()?.couponDto?.let { couponDto ->
                    if (!TextUtils.isEmpty(couponDto.campaignCode)) {
                        eventParams.put(
                            R.string.an_param_banner_campaign_id,
                            couponDto.campaignCode
                        )
                    }
                }
                eventParams.put(
                    R.string.an_param_subscription_name,
                    it.product.name
                )
                // The product type id goes through SubscriptionType.getType, so a type of 3 is
                // logged as "Time".
                eventParams.put(
                    R.string.an_param_subscription_type,
                    SubscriptionType.getType(it.product.type).name
                )
                eventParams.put(R.string.an_param_renewal_frequency, subscription)
                // A missing credit count is logged as "1".
                eventParams.put(
                    R.string.an_param_campaign_num_issues,
                    (it.product.credits ?: 1).toString()
                )
            }
        }
        eventParams.put(R.string.an_param_source_screen, sourceScreen)
        // The subscribe click is tracked before any promotion type is added, so only the later
        // purchase click can carry that parameter.
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_subscribe, eventParams)
        subscriptionDto?.promotionType?.let {
            // Three promotion types map to event values resolved by EventTracker; any other type
            // leaves the parameter unset.
            when (it) {
                PromotionType.FreeTrialOffer ->
                    eventParams.put(
                        R.string.an_param_promotion_type,
                        calnovoAnalyticsRepository.getEventName(
                            R.string.an_value_promotion_free_trial
                        )
                    )
                PromotionType.SinglePaymentIntroductoryOffer ->
                    eventParams.put(
                        R.string.an_param_promotion_type,
                        calnovoAnalyticsRepository.getEventName(
                            R.string.an_value_promotion_single_payment
                        )
                    )
                PromotionType.RecurrentPaymentIntroductoryOffer ->
                    eventParams.put(
                        R.string.an_param_promotion_type,
                        calnovoAnalyticsRepository.getEventName(
                            R.string.an_value_promotion_recurrent_payment
                        )
                    )
                else -> Unit
            }
        }
        // The purchase click reuses the same array, so it carries everything the subscribe click
        // did plus any promotion type.
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_purchase, eventParams)
    }

    private fun trackOnClickSingleIssueEvents(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        sourceScreen: String?
    ) {
        // The buy click carries only the issue and publication ids. Source screen and item type
        // are added to the same array afterwards, so only the purchase click includes them.
        trackBuyInitEventYusp(publicationId, issueId, productType)
        val eventParams = SparseArray<String>()
        eventParams.put(R.string.an_param_issue_id, issueId.toString())
        eventParams.put(R.string.an_param_publication_id, publicationId.toString())
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_buy, eventParams)

        eventParams.put(R.string.an_param_source_screen, sourceScreen)
        eventParams.put(
            R.string.an_param_item_type,
            resourcesRepository.getFormattedString(R.string.an_param_item_type_single_issue)
        )
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_purchase, eventParams)
    }

    private fun trackRecClickEventYusp(publicationId: Int, slotId: String?) {
        TaskLauncher.launchTask({
            // A null slot id is sent as an empty string through orEmpty.
            recommendationsInteractor.trackRecClickEvent(
                "A_ITEM_YMAL", publicationId, slotId.orEmpty()
            )
        }, dispatchers = coroutineDispatchers)
    }

    private fun trackViewEventYusp(publicationId: Int) {
        TaskLauncher.launchTask(
            { recommendationsInteractor.trackViewEvent(publicationId) },
            dispatchers = coroutineDispatchers
        )
    }

    private fun trackReadEventYusp(issueId: Int, publicationId: Int) {
        TaskLauncher.launchTask(
            { recommendationsInteractor.trackReadEvent(publicationId, issueId) },
            dispatchers = coroutineDispatchers
        )
    }

    private fun trackOpenIssueClickEvent(
        issueId: Int,
        publicationId: String?,
        isCheckout: Boolean
    ) {
        val eventParams = SparseArray<String>()
        eventParams.put(
            R.string.an_param_publication_id,
            publicationId
        )
        eventParams.put(R.string.an_param_issue_id, issueId.toString())
        // Access type records the checkout value when isCheckout is true and the entitlement value
        // otherwise, each resolved through EventTracker.getEventName.
        eventParams.put(
            R.string.an_param_access_type,
            if (isCheckout) calnovoAnalyticsRepository.getEventName(
                R.string.an_value_access_type_checkout
            )
            else calnovoAnalyticsRepository.getEventName(
                R.string.an_value_access_type_entitlement
            )
        )
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_read, eventParams)
    }

    override fun trackOpenTocListClickEvent(issueId: Int, publicationId: Int) {
        val eventParams = SparseArray<String>()
        eventParams.put(R.string.an_param_publication_id, publicationId.toString())
        eventParams.put(R.string.an_param_issue_id, issueId.toString())
        // The list type is always the articles value for this view-all click.
        eventParams.put(
            R.string.an_param_list_type,
            calnovoAnalyticsRepository.getEventName(
                R.string.an_value_issue_profile_list_type_articles
            )
        )
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_view_all, eventParams)
    }

    enum class SubscriptionType {
        SingleIssue,
        Access,
        Time,
        Count;

        companion object {

            // Maps a product type id to its subscription type
            fun getType(id: Int): SubscriptionType {
                // Ids 2, 3 and 4 map to Count, Time and Access. Every other id, including 1, 0 and
                // negatives, falls back to SingleIssue.
                return when (id) {
                    2 -> Count
                    3 -> Time
                    4 -> Access
                    else -> SingleIssue
                }
            }
        }
    }
}
