/*
 * Feeds hand-built StorefrontDto lists through NewsstandsConverter's transform and
 * transformFeaturedArticlesList and checks the sections and banners that come out. The helpers
 * give each banner one event, an optional sign-in condition and optional request parameters, and
 * wrap items in a typed list with id 7. bannersOf expects exactly one banner section back and
 * returns its banners. The converter's isUserLogged flag applies to later transforms, so one
 * converter gives different banners before and after it is set.
 */
package com.calnovo.baseapplication.storefront

import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.home.banner.BannerListSection
import com.calnovo.baseapplication.home.banner.CampaignBanner
import com.calnovo.baseapplication.home.banner.DeepLinkBanner
import com.calnovo.baseapplication.home.banner.TitledBanner
import com.calnovo.baseapplication.model.IssueCollection
import com.calnovo.services.model.response.ArticleItemDto
import com.calnovo.services.model.response.ArticleItemMetaDto
import com.calnovo.services.model.response.ArticleItemRelatedIssueDto
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.StorefrontDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewsstandsConverterTest {

    /**
     * A null condition leaves conditions null, and such a banner is kept whatever the sign-in
     * state; the event's target key is key followed by the id.
     */
    private fun banner(id: Int, condition: String?, target: String, params: String? = null) =
        CompactListItemDto<Any>().apply {
            this.id = id
            type = "banner"
            title = "banner $id"
            meta = CompactListItemDto.CompactListMetaDto().apply {
                imageMobile = "m.png"; imageTabletPortrait = "p.png"; imageTabletLandscape = "l.png"
                conditions = condition?.let { listOf(CompactListItemDto.ConditionalBannerDto().apply { type = it }) }
            }
            events = listOf(CompactListItemDto.CompactListEventDto().apply {
                targetResource = target; targetKey = "key$id"; targetRequestParameters = params
            })
        }

    private fun storefront(vararg lists: CompactListItemDto<List<CompactListItemDto<*>>>) = StorefrontDto(arrayListOf(*lists))

    /**
     * Every list gets id 7 and the title of its type followed by list, which the issue test reads
     * back.
     */
    private fun list(type: String, vararg items: CompactListItemDto<*>) =
        CompactListItemDto<List<CompactListItemDto<*>>>().apply { this.type = type; id = 7; title = "$type list"; this.items = items.toList() }

    /**
     * single() fails unless transform returns exactly one section.
     */
    private fun bannersOf(converter: NewsstandsConverter, vararg items: CompactListItemDto<*>) =
        (converter.transform(storefront(list("banner", *items))).single() as BannerListSection).banners!!

    @Test
    fun bannersFollowTheSignedInStateTheyAreMeantFor() {
        val items = arrayOf(banner(1, "signedIn", "deep_link"), banner(2, "signedOut", "deep_link"), banner(3, null, "deep_link"))
        val converter = NewsstandsConverter()

        // Logged out by default, the converter keeps the signedOut banner 2 and the unconditioned
        // 3 and drops 1; once logged in it keeps 1 and 3.
        assertEquals(listOf(2L, 3L), bannersOf(converter, *items).map { it.id })
        converter.isUserLogged = true
        assertEquals(listOf(1L, 3L), bannersOf(converter, *items).map { it.id })
    }

    @Test
    fun issueListBannersCarryTheirCampaignCodeOnlyWhenTheRequestNamesOne() {
        // The banner class follows the event: compact_list with campaign_code in its JSON request
        // parameters becomes a CampaignBanner with that code, compact_list without one a
        // TitledBanner, and deep_link a DeepLinkBanner.
        val banners = bannersOf(
            NewsstandsConverter(),
            banner(1, null, "compact_list", """{"campaign_code":"SPRING"}"""),
            banner(2, null, "compact_list", """{"sort":"new"}"""),
            banner(3, null, "deep_link")
        )

        assertEquals("SPRING", (banners[0] as CampaignBanner).campaignCode)
        assertTrue(banners[1] is TitledBanner)
        assertTrue(banners[2] is DeepLinkBanner)
        assertEquals("key3", banners[2].targetKey)
    }

    @Test
    fun sectionsKeepTheirOrderAndListsWithNothingToShowAreLeftOut() {
        val issue = CompactListItemDto<Any>().apply { type = "issue"; id = 11; parentId = 4; title = "May"; parentTitle = "Weekly" }
        // The banner list holds only a signedIn banner, dropped while logged out, and the unknown
        // list type yields nothing, so only the issue list remains.
        val sections = NewsstandsConverter().transform(
            storefront(list("banner", banner(1, "signedIn", "deep_link")), list("issue", issue), list("unknown", issue))
        )

        val issues = sections.single() as IssueCollection
        assertEquals(7, issues.id)
        assertEquals("issue list", issues.name)
        // Each issue keeps its own id and takes its parent's id as the publication id: 11 and 4.
        assertEquals(listOf(11 to 4), issues.issues!!.map { it.issueId to it.publicationId })
    }

    @Test
    fun featuredArticlesTakeTheirLinkPublicationAndReadingTimeFromTheArticle() {
        val article = ArticleItemDto(
            id = 5, title = "Spring", thumbnail = "t.png", contentUrl = "https://a/5", author = "Ann",
            relatedIssue = ArticleItemRelatedIssueDto(publicationId = 2, publicationName = "Weekly", issueId = 9, issueName = "May"),
            metaDto = ArticleItemMetaDto(readingTime = 4, excerpt = "short")
        )

        val story = NewsstandsConverter().transformFeaturedArticlesList(listOf(article)).single()

        // The story URL comes from contentUrl, the publication name from the related issue, the
        // image from thumbnail, and reading time and excerpt from the meta.
        assertEquals("https://a/5", story.storyUrl)
        assertEquals("Weekly", story.publicationName)
        assertEquals("t.png", story.image)
        assertEquals(4, story.readingTime)
        assertEquals("short", story.excerpt)
        assertEquals(9, story.relatedIssue!!.issueId)
    }
}
