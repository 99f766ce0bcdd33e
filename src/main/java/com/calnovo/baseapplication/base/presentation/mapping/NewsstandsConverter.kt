/*
 * Turns storefront and catalog API response objects into the app's presentation models. transform
 * walks each storefront list and picks a converter by the list's case-insensitive type. It keeps
 * only sections that produced at least one child. On the banner path, each banner is filtered by
 * its display condition (checked against isUserLogged) and by its images, then built as a concrete
 * banner class chosen by its first event's target resource. The other public methods map flat
 * lists of articles, category or publication issues, compact items and newsstand records one entry
 * at a time. isUserLogged is the only mutable state, so it must be set before transform for banner
 * filtering to reflect the current session.
 */
package com.calnovo.baseapplication.base.presentation.mapping

import android.util.Log
import com.calnovo.baseapplication.home.banner.ArticleCollection
import com.calnovo.baseapplication.home.banner.BannerItem
import com.calnovo.baseapplication.home.banner.BannerListSection
import com.calnovo.baseapplication.home.banner.CampaignBanner
import com.calnovo.baseapplication.home.banner.DeepLinkBanner
import com.calnovo.baseapplication.home.banner.DefaultBanner
import com.calnovo.baseapplication.home.banner.EmptyBanner
import com.calnovo.baseapplication.home.banner.IssueBannerItem
import com.calnovo.baseapplication.home.banner.RecommendationCollection
import com.calnovo.baseapplication.home.banner.StoryEntity
import com.calnovo.baseapplication.home.banner.TitleBanner
import com.calnovo.baseapplication.home.banner.TitledBanner
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.issues.StorefrontItem
import com.calnovo.baseapplication.model.IssueCollection
import com.calnovo.baseapplication.language.NewsstandInfo
import com.calnovo.baseapplication.tabs.StoryView
import com.calnovo.baseapplication.library.presentation.view.model.NewsstandView
import com.calnovo.services.model.mapper.NewsstandsApiConverter
import com.calnovo.services.model.mapper.NewsstandsApiConverter.Companion.isValidated
import com.calnovo.services.model.mapper.NewsstandsApiConverter.Companion.toConditionType
import com.calnovo.services.model.response.ArticleItemDto
import com.calnovo.services.model.response.CategoryIssueListResponseDto
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.StorefrontDto

class NewsstandsConverter() {

    /**
     * Key shared by isCampaignIssueBanner, which looks for it in the first event's request
     * parameters, and by addBanner, which reads the campaign code under it from the parsed
     * parameter map.
     */
    private val KEY_CAMPAIGN_CODE = "campaign_code"
    /**
     * Read only by isBannerValid while banners are filtered. A value changed after transform has
     * run has no effect on sections already built.
     */
    var isUserLogged = false
    private val TAG: String = NewsstandsConverter::class.java.simpleName

    /**
     * Output order follows the input lists. A list whose type matches none of the five names
     * yields null and is skipped. A known type whose converter finds no matching children also
     * yields null. For example, a "Banner" list whose items all lack one of the three images adds
     * nothing. A null dto or null lists gives an empty result.
     */
    fun transform(dto: StorefrontDto?): List<StorefrontItem> {
        val storefrontItems = mutableListOf<StorefrontItem>()
        dto?.lists?.forEach { listItem ->
            when {
                "banner".equals(listItem.type, true) -> {
                    convertListItemToBanner(listItem)
                }
                "issue".equals(listItem.type, true) -> {
                    convertListItemToIssue(listItem)
                }
                "article".equals(listItem.type, true) -> {
                    convertListItemToArticle(listItem)
                }
                "publication".equals(listItem.type, true) -> {
                    convertListItemToPublication(listItem)
                }
                "recommendation".equals(listItem.type, true) -> {
                    convertListItemToRecommendation(listItem)
                }
                else -> null
            }?.let {
                storefrontItems.add(it)
            }
        }
        return storefrontItems
    }

    /**
     * Maps articles one to one, replacing missing strings with "" and missing numbers with 0. A
     * NullPointerException raised for any article is logged and stops the loop, and the articles
     * already mapped are still returned.
     */
    fun transformFeaturedArticlesList(articles: List<ArticleItemDto>): List<StoryView> {
        val storyViews = mutableListOf<StoryView>()

        try {
            articles.forEach { dto ->
                var relatedIssueItem: IssueItem? = null
                // Only built when the article has a related issue. The image slot is "", there is
                // no followed id, and the flag is false, so the resulting IssueItem carries just
                // ids and names.
                dto.relatedIssue?.let {
                    relatedIssueItem =
                        IssueItem(
                            it.issueId,
                            it.publicationId,
                            it.issueName,
                            "",
                            it.publicationName,
                            null,
                            false
                        )
                }

                val storyView = StoryView(
                    id = dto.id,
                    title = dto.title,
                    publicationName = dto.relatedIssue?.publicationName,
                    section = dto.section ?: "",
                    excerpt = dto.metaDto?.excerpt ?: "",
                    image = dto.thumbnail,
                    relatedIssue = relatedIssueItem,
                    storyUrl = dto.contentUrl ?: "",
                    author = dto.author ?: "",
                    category = dto.category ?: "",
                    modified = dto.modifiedDate ?: 0,
                    readingTime = dto.metaDto?.readingTime ?: 0,
                    width = dto.width,
                    height = dto.height,
                    aspectRatio = dto.aspectRatio,
                    publicationDate = dto.publicationDate ?: 0
                )
                storyViews.add(storyView)
            }
        } catch (error: NullPointerException) {
            Log.e(TAG, error.localizedMessage, error)
        }

        return storyViews
    }

    /**
     * Each category entry becomes one IssueItem describing that category's latest issue, in input
     * order. An empty input gives an empty list.
     */
    fun transformCategoryIssueList(data: List<CategoryIssueListResponseDto>): List<IssueItem> {
        val issueList = mutableListOf<IssueItem>()
        data.forEach { dto ->
            issueList.add(transformCategoryIssue(dto))
        }
        return issueList
    }

    /**
     * One IssueItem per publication issue in input order. Unlike the category path, this also
     * carries each issue's recommendationId.
     */
    fun transformPublicationIssueList(data: List<IssueItemDto>): List<IssueItem> {
        val issueList = mutableListOf<IssueItem>()
        data.forEach { dto ->
            issueList.add(transformPublicationIssue(dto))
        }
        return issueList
    }

    /**
     * The list is presized to the input size, but items of any type other than issue, publication
     * or recommendation are dropped, so the result may be shorter. A null list gives an empty
     * result.
     */
    fun transformCompactIssueList(list: List<CompactListItemDto<*>>?): List<IssueItem> {
        val issueList = ArrayList<IssueItem>(list?.size ?: 0)
        list?.forEach { item ->
            when {
                "issue".equals(item.type, true) -> {
                    issueList.add(
                        IssueItem(
                            item.id,
                            item.parentId,
                            item.title,
                            item.image,
                            item.parentTitle,
                            item.meta?.followedItemId,
                            false
                        )
                    )
                }
                "publication".equals(item.type, true) -> {
                    // For publications the slots shift compared with issues. actionObjectId, or -1
                    // when absent, fills the first slot, the item's own id fills the second, and
                    // title and subtitle trade places. A publication with id 7 and no
                    // actionObjectId therefore becomes IssueItem(-1, 7, subtitle, …).
                    issueList.add(
                        IssueItem(
                            item.actionObjectId?.toInt() ?: -1,
                            item.id,
                            item.subtitle,
                            item.image,
                            item.title,
                            item.meta?.followedItemId,
                            false
                        )
                    )
                }
                "recommendation".equals(item.type, true) -> {
                    // Same slot layout as a publication, but no followed item id is passed, and
                    // the recommendationId is appended as an extra argument.
                    issueList.add(
                        IssueItem(
                            item.actionObjectId?.toInt() ?: -1,
                            item.id,
                            item.subtitle,
                            item.image,
                            item.title,
                            null,
                            false,
                            item.recommendationId
                        )
                    )
                }
            }
        }

        return issueList
    }

    /**
     * The category's own name fills the slot that holds the parent title for issue items, while
     * the id, cover image and name come from the category's latest issue.
     */
    private fun transformCategoryIssue(dto: CategoryIssueListResponseDto): IssueItem {
        return IssueItem(
            dto.latestIssue.id,
            dto.latestIssue.publicationId.toInt(),
            dto.latestIssue.name,
            dto.latestIssue.coverImage,
            dto.name,
            null,
            false
        )
    }

    /**
     * Field-by-field copy from the view model back to NewsstandInfo. It is the inverse of
     * mapToView, so a field added to one mapping must be added to the other.
     */
    fun mapToModel(newsstandView: NewsstandView) = NewsstandInfo(
        id = newsstandView.id,
        projectId = newsstandView.projectId,
        type = newsstandView.type,
        name = newsstandView.name,
        internalName = newsstandView.internalName,
        catalogId = newsstandView.catalogId,
        currencyCode = newsstandView.currencyCode,
        localeCode = newsstandView.localeCode,
        languageCode = newsstandView.languageCode,
    )

    private fun mapToView(newsstandInfo: NewsstandInfo) = NewsstandView(
        id = newsstandInfo.id,
        projectId = newsstandInfo.projectId,
        type = newsstandInfo.type,
        name = newsstandInfo.name,
        internalName = newsstandInfo.internalName,
        catalogId = newsstandInfo.catalogId,
        currencyCode = newsstandInfo.currencyCode,
        localeCode = newsstandInfo.localeCode,
        languageCode = newsstandInfo.languageCode,
    )

    /**
     * Delegates each element to the private single-item overload, keeping the order.
     */
    fun mapToView(newsstandInfoList: List<NewsstandInfo>): List<NewsstandView> {
        val newsstands = mutableListOf<NewsstandView>()
        newsstandInfoList.forEach { newsstandInfo ->
            newsstands.add(mapToView(newsstandInfo))
        }
        return newsstands
    }

    private fun transformPublicationIssue(dto: IssueItemDto): IssueItem {
        return IssueItem(
            dto.id,
            dto.publicationId.toInt(),
            dto.name,
            dto.coverImage,
            dto.publication.name,
            null,
            false,
            dto.recommendationId
        )
    }

    /**
     * id falls back to -1 when the list item is null. The remaining metadata may stay null. The
     * collection exists only if at least one child has type "article".
     */
    private fun convertListItemToArticle(listItem: CompactListItemDto<List<CompactListItemDto<*>>>?): StorefrontItem? {
        val storyEntities = getStoriesFromList(listItem?.items)
        return when {
            storyEntities.isNotEmpty() -> {
                val articleCollection = ArticleCollection(storyEntities)
                articleCollection.id = listItem?.id ?: -1
                articleCollection.code = listItem?.code
                articleCollection.name = listItem?.title
                articleCollection.type = listItem?.type
                articleCollection
            }
            else -> null
        }
    }

    /**
     * Unlike the other section converters, no id, code or name is copied to the section; it only
     * wraps the banners that passed getBannersFromList.
     */
    private fun convertListItemToBanner(listItem: CompactListItemDto<List<CompactListItemDto<*>>>?): StorefrontItem? {
        var bannerList = getBannersFromList(listItem?.items)
        return when {
            bannerList.isNotEmpty() -> BannerListSection(bannerList)
            else -> null
        }
    }

    /**
     * Only children of type "issue" count. A list containing only publications produces no section
     * here.
     */
    private fun convertListItemToIssue(listItem: CompactListItemDto<List<CompactListItemDto<*>>>?): StorefrontItem? {
        val issues = getIssuesFromList(listItem?.items)
        return when {
            issues.isNotEmpty() -> {
                val issueCollection = IssueCollection(issues)
                issueCollection.id = listItem?.id ?: -1
                issueCollection.code = listItem?.code
                issueCollection.name = listItem?.title
                issueCollection.type = listItem?.type
                issueCollection
            }
            else -> null
        }
    }

    private fun convertListItemToPublication(listItem: CompactListItemDto<List<CompactListItemDto<*>>>?): StorefrontItem? {
        val publications = getPublicationsFromList(listItem?.items)
        return when {
            publications.isNotEmpty() -> {
                val issueCollection = IssueCollection(publications)
                issueCollection.id = listItem?.id ?: -1
                issueCollection.code = listItem?.code
                issueCollection.name = listItem?.title
                issueCollection.type = listItem?.type
                issueCollection
            }
            else -> null
        }
    }

    /**
     * Children are collected with getPublicationsFromList, so only children whose type is
     * "publication" end up in the recommendation collection.
     */
    private fun convertListItemToRecommendation(listItem: CompactListItemDto<List<CompactListItemDto<*>>>?): StorefrontItem? {
        val recommendations = getPublicationsFromList(listItem?.items)
        return when {
            recommendations.isNotEmpty() -> {
                val recommendationCollection = RecommendationCollection(recommendations)
                recommendationCollection.id = listItem?.id ?: -1
                recommendationCollection.code = listItem?.code
                recommendationCollection.name = listItem?.title
                recommendationCollection.type = listItem?.type
                recommendationCollection
            }
            else -> null
        }
    }

    /**
     * A banner is kept only if it has type "banner", passes its display condition and has all
     * three images. Any exception for one banner is logged and only that banner is skipped, so the
     * others still load.
     */
    private fun getBannersFromList(listItems: List<CompactListItemDto<*>>?): MutableList<BannerItem> {
        val bannerItems = mutableListOf<BannerItem>()

        listItems?.forEach { dto ->
            try {
                if ("banner".equals(dto.type, true) && isBannerValid(dto) && areImagesValid(dto)) {
                    // A banner without events fails here and is logged below
                    val events = dto.events
                    if (events!!.isNotEmpty()) {
                        // Only the first event decides the banner class. A null target resource
                        // skips the banner through return@forEach, which acts like continue. An
                        // unknown resource string adds nothing.
                        when (events[0].targetResource ?: return@forEach) {
                            "deep_link" -> addBanner(BannerType.DeepLink, bannerItems, dto)
                            "external_url" -> addBanner(BannerType.Url, bannerItems, dto)
                            "product" -> addBanner(BannerType.Product, bannerItems, dto)
                            "category" -> addBanner(BannerType.Category, bannerItems, dto)
                            "compact_list" -> {
                                // A compact_list target becomes a campaign banner only when its
                                // first event's request parameters mention campaign_code.
                                // Otherwise it is a titled issue-list banner.
                                if (isCampaignIssueBanner(dto)) {
                                    addBanner(BannerType.CampaignIssue, bannerItems, dto)
                                } else {
                                    addBanner(BannerType.IssueList, bannerItems, dto)
                                }
                            }
                            else -> Unit
                        }
                    } else {
                        // An empty event list yields a static DefaultBanner, which needs no target
                        // key.
                        addBanner(BannerType.Static, bannerItems, dto)
                    }
                }
            } catch (ex: Exception) {
                Log.e(TAG, "Error while parsing banner", ex)
            }
        }
        return bannerItems
    }

    /**
     * Static banners skip the target checks. Every other type needs a non-empty targetKey on the
     * first event, otherwise the method returns without adding anything. Category, campaign and
     * issue-list banners also need a non-null title, so a null title makes the when yield null and
     * nothing is added.
     */
    private fun addBanner(type: BannerType, items: MutableList<BannerItem>, dto: CompactListItemDto<*>) {
        val banner =
            if (type == BannerType.Static) {
                DefaultBanner().also { defaultBanner ->
                    fillBannerEntityWithItemBannerImages(dto, defaultBanner)
                }
            } else {
                val event: CompactListItemDto.CompactListEventDto? = dto.events?.get(0)
                val targetKey: String? = event?.targetKey
                if (targetKey.isNullOrEmpty()) {
                    return
                }
                when (type) {
                    is BannerType.Category -> {
                        dto.title?.let {
                            TitleBanner().apply {
                                fillBannerEntityWithItemBannerImages(dto, this)
                                title = dto.title
                            }
                        }
                    }

                    BannerType.CampaignIssue -> {
                        dto.title?.let {
                            CampaignBanner().apply {
                                fillBannerEntityWithItemBannerImages(dto, this)
                                title = dto.title
                                val campaignJsonBody = event?.targetRequestParameters
                                val gson = com.google.gson.GsonBuilder().create()
                                val typedefinedmap = NewsstandsConverterAddBannerTypeClosure().getType()
                                // Gson builds a map from the first event's request parameters,
                                // using the Type returned by
                                // NewsstandsConverterAddBannerTypeClosure. campaignCode stays null
                                // when the key is absent from that map.
                                val map: Map<String?, String?> = gson.fromJson(campaignJsonBody, typedefinedmap)
                                campaignCode = map[KEY_CAMPAIGN_CODE]
                            }
                        }
                    }
                    BannerType.DeepLink -> {
                        DeepLinkBanner().apply {
                            fillBannerEntityWithItemBannerImages(dto, this)
                        }
                    }
                    BannerType.IssueList -> {
                        dto.title?.let {
                            TitledBanner().apply {
                                fillBannerEntityWithItemBannerImages(dto, this)
                                title = dto.title
                            }
                        }
                    }
                    BannerType.Product -> {
                        EmptyBanner().apply {
                            fillBannerEntityWithItemBannerImages(dto, this)
                        }
                    }
                    // Static is handled before this when. The branch exists only because a when
                    // used as an expression must cover every BannerType.
                    BannerType.Static -> null
                    BannerType.Url -> {
                        IssueBannerItem().apply {
                            fillBannerEntityWithItemBannerImages(dto, this)
                        }
                    }
                }?.also { bannerItem ->
                    bannerItem.targetKey = event?.targetKey
                    bannerItem.targetResource = event?.targetResource
                }
            }

        // The condition is converted again so that the banner keeps its tracking condition. Only a
        // non-null banner is appended.
        banner?.apply {
            trackCondition = toConditionType(dto.meta?.conditions)
            items.add(this)
        }
    }

    /**
     * The when has no else branch, so these five condition types cover every value toConditionType
     * can return. With no conditions in meta the result is decided by whatever toConditionType
     * returns for null.
     */
    private fun isBannerValid(dto: CompactListItemDto<*>): Boolean {
        return when (val condition: NewsstandsApiConverter.ConditionType = toConditionType(dto.meta?.conditions)){
            is NewsstandsApiConverter.ConditionType.SignedOut -> {
               // SignedOut banners show only when no user is logged in. SignedIn banners, further
               // down, show only when one is.
               !isUserLogged
            }
            is NewsstandsApiConverter.ConditionType.NotSubscribed -> {
                // Hidden only for a logged-in user whose item is not validated (the storefront
                // validates it for a reader without the subscription); signed-out users always see it.
                !(isUserLogged && !dto.isValidated())
            }
            is NewsstandsApiConverter.ConditionType.Subscribed -> dto.isValidated()
            is NewsstandsApiConverter.ConditionType.SignedIn -> isUserLogged
            is NewsstandsApiConverter.ConditionType.Empty -> true
        }
    }

    /**
     * Returns true only when the first event has request parameters containing the campaign_code
     * key. An empty event list or null parameters gives false.
     */
    private fun isCampaignIssueBanner(item: CompactListItemDto<*>): Boolean {
        item.apply {
            // A null events list throws here. Through getBannersFromList that exception is caught
            // and logged, and the banner is skipped.
            events!!.apply {
                if (isNotEmpty()) {
                    this[0].apply {
                        targetRequestParameters?.apply {
                            return this.contains(KEY_CAMPAIGN_CODE)
                        }
                    }
                }
            }
        }
        return false
    }

    private fun fillBannerEntityWithItemBannerImages(listItem: CompactListItemDto<*>, bannerItem: BannerItem) {
        // The list item's id is widened to Long because banner ids are Long. Images are copied as
        // given, and areImagesValid has already checked them on the getBannersFromList path.
        bannerItem.id = listItem.id.toLong()
        bannerItem.type = listItem.type
        bannerItem.imageMobile = listItem.meta?.imageMobile
        bannerItem.imageTabletLandscape = listItem.meta?.imageTabletLandscape
        bannerItem.imageTabletPortrait = listItem.meta?.imageTabletPortrait
    }

    /**
     * All three image variants must be present. A null meta, or any single missing size, rejects
     * the banner.
     */
    private fun areImagesValid(item: CompactListItemDto<*>): Boolean {
        return item.meta?.let { meta ->
            meta.imageMobile != null && meta.imageTabletLandscape != null && meta.imageTabletPortrait != null
        } ?: false
    }

    /**
     * Only "article" children become stories. The parent fields map to the issue and the root
     * fields map to the publication, and missing text defaults to "" and missing reading time to
     * 0.
     */
    private fun getStoriesFromList(listItems: List<CompactListItemDto<*>>?): MutableList<StoryEntity> {
        val storyItems = mutableListOf<StoryEntity>()

        listItems?.forEach { dto ->
            if ("article".equals(dto.type, true)) {
                val storyItem = StoryEntity()
                storyItem.apply {
                    id = dto.id
                    issueId = dto.parentId
                    publicationId = dto.rootId
                    publication = dto.rootTitle ?: ""
                    section = dto.subtitle ?: ""
                    thumbnail = dto.image ?: ""
                    title = dto.title ?: ""
                    issue = dto.parentTitle ?: ""

                    excerpt = dto.meta?.excerpt ?: ""
                    readingTime = dto.meta?.readingTime ?: 0
                }

                storyItems.add(storyItem)
            }
        }

        return storyItems
    }

    /**
     * Same argument layout as the "issue" branch of transformCompactIssueList, but without a
     * followed item id.
     */
    private fun getIssuesFromList(listItems: List<CompactListItemDto<*>>?): MutableList<IssueItem> {
        val issues = mutableListOf<IssueItem>()

        listItems?.forEach { dto ->
            if ("issue".equals(dto.type, true)) {
                issues.add(
                    IssueItem(
                    dto.id,
                    dto.parentId,
                    dto.title,
                    dto.image,
                    dto.parentTitle,
                    null,
                    false
                ))
            }}

        return issues
    }

    /**
     * An exception while building one publication skips only that child, and the rest of the list
     * is still collected.
     */
    private fun getPublicationsFromList(listItems: List<CompactListItemDto<*>>?): MutableList<IssueItem> {
        val publications = mutableListOf<IssueItem>()
        listItems?.forEach { dto ->
            if ("publication".equals(dto.type, true)) {
                try {
                    publications.add(
                        IssueItem(
                            dto.actionObjectId?.toInt() ?: -1,
                            dto.id,
                            dto.subtitle,
                            dto.image,
                            dto.title,
                            null,
                            false,
                            dto.recommendationId
                        )
                    )
                } catch (ex: Exception) {
                    val message = "Exception: $ex"
                }
            }
        }
        return publications
    }

    /**
     * Singleton cases that name the banner class to build. getBannersFromList chooses the case,
     * and addBanner checks it by identity.
     */
    sealed class BannerType {
        object Category: BannerType()
        object CampaignIssue: BannerType()
        object IssueList: BannerType()
        object Url: BannerType()
        object Product: BannerType()
        object DeepLink: BannerType()
        object Static: BannerType()
    }
}
