/*
 * Drives the storefront screen: it loads the storefront lists through the repository, pushes them
 * or an error state to the view, and turns taps on stories, issues, lists, categories and banners
 * into analytics events and navigator calls. Background work goes through runTask from TaskManager
 * with the injected dispatchers, with success and error callbacks updating the view. A load starts
 * with ghost mode, and its success and error paths each call hideLoading. After a successful load
 * a second, conditional storefront request follows, so the view can receive lists twice.
 * Cancelling loading calls onDestroy.
 */
package com.calnovo.baseapplication.home.presentation.presenter

import android.util.SparseArray
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.domain.RecommendationInteractor
import com.calnovo.baseapplication.model.CategoryEntity
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.issues.StorefrontItem
import com.calnovo.baseapplication.ui.util.translateToName
import com.calnovo.baseapplication.gigya.util.isNetworkError
import com.calnovo.baseapplication.home.StorefrontRepository
import com.calnovo.baseapplication.home.banner.BannerItem
import com.calnovo.baseapplication.home.banner.CampaignBanner
import com.calnovo.baseapplication.home.banner.DeepLinkBanner
import com.calnovo.baseapplication.home.banner.DefaultBanner
import com.calnovo.baseapplication.home.banner.EmptyBanner
import com.calnovo.baseapplication.home.banner.IssueBannerItem
import com.calnovo.baseapplication.home.banner.StoryEntity
import com.calnovo.baseapplication.home.banner.SubscriptionBannerItem
import com.calnovo.baseapplication.home.banner.TitleBanner
import com.calnovo.baseapplication.home.banner.TitledBanner
import com.calnovo.baseapplication.storefront.StorefrontPresenter as StorefrontPresenterContract
import com.calnovo.baseapplication.storefront.StorefrontView
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.core.data.model.BundleBuilder
import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.review.dialog.ReviewDialogHost
import app.sharing.model.ShareOrigin

class StorefrontPresenter(
    private val storefrontInteractor: StorefrontRepository,
    private var view: StorefrontView,
    private val navigator: AppNavigator,
    private val calnovoSdkInteractor: IssueReader,
    private val recommendationsInteractor: RecommendationInteractor,
    private val configurationRepository: ConfigurationRepository,
    private val reviewInteractor: ReviewDialogHost,
    private val userManagerRepository: UserPreferences,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val resources: ResourceProvider,
    private val calnovoAnalyticsRepository: EventTracker
) : TaskManager(), StorefrontPresenterContract {

    /**
     * The success callback starts checkPendingItems before rendering the first result. The
     * conditional result goes through onStorefrontLoaded again, so loadStorefrontLists and the
     * review dialog check can each run twice per load.
     */
    override fun loadStorefront() {
        view.showGhostMode()
        runTask(
            block = { storefrontInteractor.getStorefront() },
            onSuccess = { storefrontItems ->
                checkPendingItems()
                onStorefrontLoaded(storefrontItems)
            },
            onError = { throwable -> onStorefrontRequestError(throwable) },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Both a null result and an error are ignored, so a failed or empty conditional request leaves
     * the list from loadStorefront on screen.
     */
    private fun checkPendingItems() {
        runTask(
            block = { storefrontInteractor.getStorefrontWithConditions() },
            onSuccess = { storefronts ->
                if (storefronts != null) {
                    onStorefrontLoaded(storefronts)
                }
            },
            onError = {},
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Shared by both requests in loadStorefront, so every rendered list also asks the review host
     * to show its dialog if one is available.
     */
    private fun onStorefrontLoaded(storefrontItems: List<StorefrontItem>) {
        view.hideLoading()
        view.loadStorefrontLists(storefrontItems)
        reviewInteractor.showReviewDialogIfAvailable()
    }

    /**
     * Network failures and all other failures map to separate view states.
     */
    private fun onStorefrontRequestError(e: Throwable) {
        view.hideLoading()
        if (e.isNetworkError()) {
            view.onNetworkError()
        } else {
            view.onUnexpectedError()
        }
    }

    /**
     * Retrying goes through the full load, so ghost mode shows again and the conditional request
     * is repeated.
     */
    fun onClickRetryButton() {
        loadStorefront()
    }

    /**
     * The analytics event is sent before the article request, so it is recorded even when opening
     * the article fails. The article opens with the EXPLORE share origin, the "free" label and the
     * explore-free CTA source string.
     */
    override fun onClickStoryItem(storyEntity: StoryEntity) {
        view.showLoading(false)
        trackActionOpenExploreArticle(storyEntity)
        runTask(
            block = {
                calnovoSdkInteractor.openArticle(
                    storyEntity.issueId,
                    storyEntity.id,
                    ShareOrigin.EXPLORE,
                    "free",
                    ctaSource = resources.getFormattedString(R.string.an_param_article_counter_cta_source_explore_free)
                )
            },
            onSuccess = {
                view.hideLoading()
            },
            onError = { e ->
                view.hideLoading()
                onStoryRequested(storyEntity, e)
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * The story is passed back with the error so the view knows which item failed.
     */
    private fun onStoryRequested(storyEntity: StoryEntity, error: Throwable) {
        if (error.isNetworkError()) {
            view.onGetStoryNetworkError(storyEntity)
        } else {
            view.onGetStoryUnexpectedError(storyEntity)
        }
    }

    /**
     * Parameters are keyed by string resource ids. The list id parameter carries the same
     * explore-free CTA source string that onClickStoryItem sends, so the event and the article
     * request report the same source.
     */
    fun trackActionOpenExploreArticle(storyEntity: StoryEntity) {
        with(storyEntity) {
            val data = SparseArray<String>()
            data.put(R.string.zsdk_an_param_publication_id, publicationId.toString())
            data.put(R.string.zsdk_an_param_issue_id, issueId.toString())
            data.put(R.string.zsdk_an_param_article_id, id.toString())
            data.put(R.string.zsdk_an_param_article_name, title)
            data.put(R.string.zsdk_an_param_publication_name, publication)
            data.put(
                R.string.an_param_list_id,
                resources.getFormattedString(R.string.an_param_article_counter_cta_source_explore_free)
            )
            calnovoAnalyticsRepository.trackAction(R.string.an_action_open_explore_article, data)
        }
    }

    /**
     * Forwards the issue and the source screen to the issue detail screen under fixed bundle keys.
     */
    override fun onClickIssueItem(origin: Any, issueView: IssueItem, sourceScreen: String) {
        navigator.navigateToIssueDetail(
            origin,
            BundleBuilder(
                "EXTRA_ISSUE_VIEW" to issueView,
                "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to sourceScreen
            )
        )
    }

    /**
     * Same navigation as onClickIssueItem, preceded by a recommendation click event. A null
     * recommendationId is sent as an empty string.
     */
    override fun onClickRecommendationItem(origin: Any, issueView: IssueItem, sourceScreen: String) {
        trackRecClickEventYusp(issueView.publicationId, issueView.recommendationId.orEmpty())
        navigator.navigateToIssueDetail(
            origin,
            BundleBuilder(
                "EXTRA_ISSUE_VIEW" to issueView,
                "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to sourceScreen
            )
        )
    }

    override fun onViewAllClicked(
        listCode: String,
        listTitle: String,
        listType: String,
        listKind: Int
    ) {
        // The view-all event is sent for every listKind, including kinds that lead to no
        // navigation.
        val data = SparseArray<String>()
        data.put(R.string.an_param_list_id, listCode)
        data.put(R.string.an_param_list_type, listType)
        data.put(R.string.an_param_list_name, listCode.translateToName())
        storefrontInteractor.trackOnViewAllClicked(R.string.an_click_list_view_all, data)
        // Example: listKind 4 opens the recommendations list, 1 opens featured content, 0 and 3
        // open an issue list, and 2 only records the event.
        when (listKind) {
            4 -> {
                navigator.navigateToRecommendationsIssueList(listTitle, listKind)
            }

            1 -> {
                // When there is an explore tab and no explore lists, the user is sent to the
                // explore tab instead of the featured list.
                if (configurationRepository.hasExploreTab() && configurationRepository.getExploreLists().isEmpty()) {
                    navigator.navigateToHomeAndSelectExploreTab()
                } else {
                    navigator.navigateToFeaturedArticlesList("free")
                }
            }
            0, 3 -> {
                // A logged-out user gets a null userId, which is passed on to the list screens.
                val userId = if (userManagerRepository.isUserLogged()) userManagerRepository.getUserId() else null
                // Only the followed publications list sends an extra favorites event, tagged with
                // the view's source screen, and uses the followed-list screen.
                if (listCode == "followed_publications") {
                    val userAnData = SparseArray<String>()
                    userAnData.put(R.string.an_storefront, view.getSourceScreen())
                    storefrontInteractor.trackOnFavoritesClicked(R.string.an_click_favorites_list, userAnData)
                    navigator.navigateToFollowedList(listCode, listTitle, listType, listKind, userId)
                } else {
                    navigator.navigateToIssueList(listCode, listTitle, listType, listKind, userId)
                }
            }
            else -> {
                // Nothing to do
            }
        }
    }

    override fun onClickCategory(category: CategoryEntity, position: Int) {
        val data = SparseArray<String>()
        data.put(R.string.an_param_category_id, category.id.toString())
        data.put(R.string.an_param_card_pos, position.toString())
        storefrontInteractor.trackOnCategoryClicked(R.string.an_click_category_storefront, data)
        navigator.navigateToCategoryIssueList(category.id, category.name)
    }

    override fun onClickBannerItem(bannerItem: BannerItem) {
        // Computed for every banner, but only the TitledBanner branch uses it.
        val userId = if (userManagerRepository.isUserLogged()) {
            userManagerRepository.getUserId()
        } else {
            null
        }

        // Each banner type maps to one navigator target, and its targetKey is read as a category
        // id, list code, URL, numeric id or deep link depending on the type. A DefaultBanner does
        // nothing.
        when (bannerItem) {
            is TitleBanner -> {
                // The category id is parsed from targetKey as an Int, and a missing title becomes
                // an empty string.
                navigator.navigateToCategoryIssueList(
                    bannerItem.targetKey.orEmpty().toInt(),
                    bannerItem.title.orEmpty()
                )
            }

            is TitledBanner -> navigator.navigateToIssueList(
                bannerItem.targetKey.orEmpty(),
                bannerItem.title.orEmpty(),
                bannerItem.type.orEmpty(),
                0,
                userId
            )

            is CampaignBanner -> navigator.navigateToCampaignList(
                bannerItem.targetKey.orEmpty(),
                bannerItem.title.orEmpty(),
                bannerItem.campaignCode.orEmpty()
            )

            is IssueBannerItem -> navigator.navigateToUrl(bannerItem.targetKey.orEmpty())
            is DefaultBanner -> { /* Nothing to do */ }
            is EmptyBanner -> navigator.navigateToFreeTrialDisclaimerPage(
                bannerItem.targetKey?.toLong() ?: -1L
            )
            is SubscriptionBannerItem -> navigator.navigateToHomeAndOpenSubscriptionDialog(
                bannerItem.targetKey?.toInt() ?: -1
            )
            is DeepLinkBanner -> navigator.navigateToDeepLinkActivity(bannerItem.targetKey!!)
        }
    }

    /**
     * Swipe-to-refresh reuses the full load, including ghost mode.
     */
    override fun onSwipedToRefresh() {
        loadStorefront()
    }

    /**
     * Read from configuration on each call.
     */
    override fun getHasCategories(): Boolean {
        return configurationRepository.shouldShowCategoriesInStorefront()
    }

    /**
     * Cancellation is handed to onDestroy.
     */
    override fun onLoadingCancelled() {
        onDestroy()
    }

    /**
     * Runs as a task with no success or error callbacks, so the outcome of the tracking call never
     * reaches the view. Every event uses the fixed list key "A_MAIN_RECO".
     */
    private fun trackRecClickEventYusp(pubId: Int, recId: String) {
        runTask(
            block = {
                recommendationsInteractor.trackRecClickEvent("A_MAIN_RECO", pubId, recId)
            },
            dispatchers = coroutineDispatchers
        )
    }
}
