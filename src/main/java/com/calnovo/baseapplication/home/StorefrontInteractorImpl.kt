/*
 * Builds the storefront item list for the current newsstand from the newsstand API response.
 * Before conversion it can add a recommendations row at position 1 and, for logged-in users, a
 * followed-publications row at position 2. After conversion it can add a category row, then drop
 * empty banner sections for logged-in users. getStorefront must run first: for logged-in users it
 * caches a clone of the response, and getStorefrontWithConditions rebuilds from that cache after
 * checking each banner's first condition against the user's subscriptions.
 */
package com.calnovo.baseapplication.home

import android.util.SparseArray
import analytics.tracking.AnalyticsTracker
import app.network.api.NewsstandApi
import app.coroutine.TaskLauncher
import app.library.store.LibraryIssueStore
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.issues.StorefrontItem
import com.calnovo.baseapplication.home.banner.BannerListSection
import com.calnovo.baseapplication.home.banner.CategoryListSection
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor
import com.calnovo.baseapplication.model.CategoryEntity
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionBannerValidationInteractor
import com.calnovo.services.model.mapper.NewsstandsApiConverter.Companion.toConditionType
import com.calnovo.services.model.mapper.NewsstandsApiConverter.Companion.toResource
import com.calnovo.services.model.mapper.NewsstandsApiConverter.Companion.validateCondition
import com.calnovo.services.model.mapper.NewsstandsApiConverter.ConditionType
import com.calnovo.services.model.mapper.NewsstandsApiConverter.ConditionTypeResource
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.PublicationDto
import com.calnovo.services.model.response.StorefrontDto

class StorefrontInteractorImpl(
    private val newsstandsService: NewsstandApi,
    private val recommendationsRepository: AnalyticsTracker,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val userManagerRepository: UserPreferences,
    private val calnovoAnalyticsRepository: EventTracker,
    private val resourcesRepository: ResourceProvider,
    private val configurationRepository: ConfigurationRepository,
    private val newsstandsConverter: NewsstandsConverter,
    private val categoriesInteractor: CategoriesInteractor,
    private val subscriptionBannerValidationInteractor: SubscriptionBannerValidationInteractor,
) : StorefrontRepository {

    /**
     * Set only by getStorefront: a clone for logged-in users, otherwise null. While null,
     * getStorefrontWithConditions returns null.
     */
    private var storefrontCache: StorefrontDto? = null

    override suspend fun getStorefront(): List<StorefrontItem> {
        val newsstandId = newsstandsDatabaseRepository.getCurrentNewsstand().id
        val storefrontDto = newsstandsService.getStorefront(newsstandId)
        // The clone is taken before transformStorefrontDTOToList inserts rows into storefrontDto's
        // lists, and it is read later by getStorefrontWithConditions.
        storefrontCache = if (userManagerRepository.isUserLogged()) storefrontDto.clone() else null
        return transformStorefrontDTOToList(storefrontDto)
    }

    /**
     * Null when the last getStorefront ran logged out or has not run. Otherwise the banner checks
     * run on a further clone made in filterConditionalItems, then the result goes through the same
     * transform as getStorefront.
     */
    override suspend fun getStorefrontWithConditions(): List<StorefrontItem>? {
        return storefrontCache
            ?.let { filterConditionalItems(it) }
            ?.let { transformStorefrontDTOToList(it) }
    }

    /**
     * The three tracking methods forward eventId and trackParams to trackClick unchanged, so they
     * differ only in which caller uses them.
     */
    override fun trackOnCategoryClicked(eventId: Int, trackParams: SparseArray<String>) {
        calnovoAnalyticsRepository.trackClick(eventId, trackParams)
    }

    override fun trackOnFavoritesClicked(eventId: Int, trackParams: SparseArray<String>) {
        calnovoAnalyticsRepository.trackClick(eventId, trackParams)
    }

    override fun trackOnViewAllClicked(eventId: Int, trackParams: SparseArray<String>) {
        calnovoAnalyticsRepository.trackClick(eventId, trackParams)
    }

    /**
     * Mutates storefrontDto's lists before converting them, so calling it twice on the same DTO
     * adds the extra rows twice.
     */
    private suspend fun transformStorefrontDTOToList(storefrontDto: StorefrontDto): List<StorefrontItem> {
        storefrontDto.apply {
            if (configurationRepository.hasYuspRecommendations()) {
                val recommendationsItems = transformRecommendationsToCompactListDto(getRecommendations())
                // add(1, …) needs at least one list already present; a shorter list makes
                // MutableList.add throw.
                lists?.add(1, recommendationsItems)
            }
            if (configurationRepository.hasFollowPublication() && userManagerRepository.isUserLogged()) {
                val followedPublicationsList = getFollowedPublicationList().apply {
                    type = "publication"
                    code = "followed_publications"
                    title = resourcesRepository.getFormattedString(R.string.storefront_favorites_issues)
                }

                // If the recommendations row went in, index 2 falls right after it; otherwise the
                // followed row follows the first two response lists.
                lists?.add(2, followedPublicationsList)
            }
        }

        val transformedStorefront = mutableListOf<StorefrontItem>().apply {
            // The converter reads isUserLogged during transform, so the flag must be set before
            // the call.
            newsstandsConverter.isUserLogged = userManagerRepository.isUserLogged()
            addAll(newsstandsConverter.transform(storefrontDto))
        }

        // Both branches end in filterAvailableBanners, so empty banner sections are dropped
        // whether or not categories are added.
        return if (configurationRepository.shouldShowCategoriesInStorefront().not()) {
            filterAvailableBanners(transformedStorefront)
        } else {
            val categories = getStorefrontCategoriesSorted()
            // The category list goes right after the banner section when there is one
            val shouldAddCategoryList = transformedStorefront.any { it is BannerListSection }
            // The check only asks whether any banner section exists, not where it is. [Banner, A,
            // B] becomes [Banner, Categories, A, B], and [A, B] becomes [Categories, A, B].
            transformedStorefront.add(if (shouldAddCategoryList) 1 else 0, CategoryListSection(categories))
            filterAvailableBanners(transformedStorefront)
        }
    }

    /**
     * Logged-out users get a copy of the list unchanged. For logged-in users, each banner section
     * is replaced by a new BannerListSection built from its banners, and it is skipped when
     * banners is null or empty.
     */
    private fun filterAvailableBanners(list: List<StorefrontItem>): List<StorefrontItem> {
        val filteredList = mutableListOf<StorefrontItem>()
        if (userManagerRepository.isUserLogged()) {
            for (storefrontItem in list) {
                // Banner sections without banners are dropped
                if (storefrontItem is BannerListSection) {
                    storefrontItem.banners?.apply {
                        if (this.isNotEmpty()) {
                            filteredList.add(BannerListSection(this))
                        }
                    }
                    continue
                }
                filteredList.add(storefrontItem)
            }
        } else {
            filteredList.addAll(list)
        }
        return filteredList
    }

    /**
     * Each recommendation becomes an IssueItemDto whose publication holds only the publication
     * name, which transformRecommendationsToCompactListDto reads back as the entry title.
     */
    private suspend fun getRecommendations() =
        recommendationsRepository.getIssueRecommendations(
            25, 1,
            "A_MAIN_RECO"
        ).map {
            with(it) {
                IssueItemDto(
                    id = id,
                    name = name,
                    publicationId = publicationId,
                    coverImage = coverImage,
                    publication = PublicationDto(name = publicationName),
                    recommendationId = recommendationId,
                )
            }
        }

    /**
     * Each issue becomes a "publication" entry titled by the publication name and subtitled by the
     * issue name. The entries are wrapped in one "recommendation" row with id 0. An empty result
     * still produces the row, with no items.
     */
    private fun transformRecommendationsToCompactListDto(result: List<IssueItemDto>): CompactListItemDto<List<CompactListItemDto<*>>> =
        mutableListOf<CompactListItemDto<Any>>().apply {
            result.forEach { issueItem ->
                this.add(
                    CompactListItemDto<Any>().apply {
                        action = "view_publication"
                        image = issueItem.coverImage
                        type = "publication"
                        title = issueItem.publication.name
                        subtitle = issueItem.name
                        id = Integer.valueOf(issueItem.publicationId)
                        actionObjectId = issueItem.id.toString()
                        recommendationId = issueItem.recommendationId
                    }
                )
            }
        }.let {
            CompactListItemDto<List<CompactListItemDto<*>>>().apply {
                code = "storefront_list_09"
                title =
                    resourcesRepository.getFormattedString(R.string.storefront_recommended_issues)
                id = 0
                type = "recommendation"
                items = it
            }
        }

    /**
     * Fetches the followed-publications compact list for the current user and newsstand. Generic
     * types are erased at runtime, so the suppressed cast does not check the item type.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun getFollowedPublicationList(): CompactListItemDto<List<CompactListItemDto<*>>> =
        newsstandsDatabaseRepository.getCurrentNewsstand().id.let { newsstandId ->
            val userId = userManagerRepository.getUserId()
            newsstandsService.getCompactList(
                userId.toInt(),
                newsstandId.toString(),
                1,
                25,
                filter = "followed_publications"
            ) as CompactListItemDto<List<CompactListItemDto<*>>>
        }

    /**
     * Orders categories by the fixed id list below. Ids the interactor did not return are skipped,
     * and returned categories whose id is not listed are dropped. For example, returned [105, 113,
     * 999] gives [113, 105].
     */
    private suspend fun getStorefrontCategoriesSorted(): List<CategoryEntity> {
        // Category ids in the order they are shown on the storefront
        val orderedCategories = listOf(
            113, 123, 111, 105, 117, 102, 124, 104, 110, 121, 112, 125,
            103, 119, 120, 106, 107, 122, 114, 108, 118,
            116, 109, 115, 3009
        )

        val list = categoriesInteractor.getCategories()
        val orderedList = mutableListOf<CategoryEntity>()

        for (id in orderedCategories) {
            // find takes the first match, so each listed id contributes at most one category, even
            // if the interactor returns duplicates.
            list.find { it.id == id }?.let { orderedList.add(it) }
        }

        return orderedList
    }

    /**
     * Only the first list of type "banner" is examined, and only the first condition of each
     * banner.
     */
    private suspend fun filterConditionalItems(storefrontDto: StorefrontDto): StorefrontDto = storefrontDto.clone().apply {
        lists
            ?.firstOrNull { it.type == "banner" }
            ?.items
            ?.let { banners ->
                for (banner in banners) {
                    banner.meta?.conditions
                        ?.firstOrNull()
                        ?.let { conditionDto ->
                            val condition = toConditionType(conditionDto)
                            val targetResource = toResource(conditionDto)
                            val isSubscribed = when (targetResource) {
                                ConditionTypeResource.Product -> isSubscribedToProduct(conditionDto.productId)
                                ConditionTypeResource.Publication -> isSubscribedToPublication(conditionDto.publicationId)
                                // Issue and None targets count as not subscribed, so a
                                // NotSubscribed condition on them always passes.
                                ConditionTypeResource.Issue, ConditionTypeResource.None -> false
                            }

                            // Subscribed/Subscribed and not subscribed/NotSubscribed both call
                            // validateCondition. For example, a NotSubscribed condition on a
                            // product the user holds leaves the banner's meta untouched.
                            if ((isSubscribed && condition == ConditionType.Subscribed) ||
                                (!isSubscribed && condition == ConditionType.NotSubscribed)
                            ) {
                                banner.meta?.validateCondition()
                            }
                        }
                }
            }
    }

    private suspend fun isSubscribedToProduct(productId: Int?): Boolean {
        // A null id gives false without calling the validation interactor.
        if (productId == null) return false
        var res = false
        // res starts false, so it stays false unless the retried block assigns it.
        TaskLauncher.retryIO { res = subscriptionBannerValidationInteractor.hasSubscriptionToProduct(productId) }
        return res
    }

    /**
     * A null publicationId gives false without calling the validation interactor.
     */
    private suspend fun isSubscribedToPublication(publicationId: Int?): Boolean = publicationId?.let {
        TaskLauncher.retryIO { subscriptionBannerValidationInteractor.hasSubscriptionToPublication(it) }
    } ?: false
}
