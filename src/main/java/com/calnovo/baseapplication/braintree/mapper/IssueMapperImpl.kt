/*
 * Converts between network DTOs and view models for issues, products and subscriptions. The
 * two-argument mapToIssueDetailView first builds an IssueDetailView from the issue DTO alone, then
 * fills in publication fields from the publication DTO. Later fields there read earlier ones:
 * subscriptions come before the default subscription, and the default comes before the issue
 * count. Prices go through the injected PriceMapper and subscription lists through
 * SubscriptionMapper. mapToSubscriptionDto runs the other way, from a SubscriptionView back to a
 * SubscriptionDto.
 */
package com.calnovo.baseapplication.braintree.mapper

import com.calnovo.baseapplication.core.domain.newsstand.mapper.IssueMapper
import com.calnovo.baseapplication.domain.mapper.toPriceDdo
import com.calnovo.baseapplication.domain.mapper.toPriceView
import com.calnovo.baseapplication.domain.mapper.toSubscriptionView
import com.calnovo.baseapplication.model.CategoryEntity
import com.calnovo.baseapplication.issue.model.IssueDetailView
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.issue.model.ProductView
import com.calnovo.baseapplication.issue.model.SubscriptionView
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.ProductDto
import com.calnovo.services.model.response.PublicationDetailsDto
import com.calnovo.services.model.response.PublicationIssueDto
import com.calnovo.services.model.response.SubscriptionDto
import app.product.mapper.PriceMapper
import app.product.mapper.SubscriptionMapper
import app.issue.details.SubscriptionKind
import f.k.d.c.ui.TextUtils
import app.paywall.config.ConfigurationRepository

class IssueMapperImpl(
    private val priceMapper: PriceMapper,
    private val configurationRepository: ConfigurationRepository,
    private val subscriptionMapper: SubscriptionMapper
) : IssueMapper {

    /**
     * The DTO always gets exactly one price: the view price is turned into a domain price by
     * toPriceDdo, then into a DTO by priceMapper.
     */
    override fun mapToSubscriptionDto(subscriptionView: SubscriptionView): SubscriptionDto =
        SubscriptionDto().apply {
            productId = subscriptionView.productId.toLong()
            product = mapToProductDto(subscriptionView.product)
            prices = listOf(priceMapper.mapToPriceDto(subscriptionView.price.toPriceDdo()))
            isAllowFreeTrial = subscriptionView.isAllowFreeTrial
            promotionType = subscriptionView.promotionType()
        }

    private fun mapToProductDto(product: ProductView): ProductDto =
        ProductDto().apply {
            id = product.id.toLong()
            description = product.description
            code = product.code
            type = product.type.code
            name = product.name
            publicationId = product.publicationId
            issueId = product.issueId
            status = product.status
            availabilityDate = product.availabilityDate
            credits = product.credits
        }

    /**
     * Reverse of mapToProductDto: the id is narrowed from Long to Int, and the stored type code is
     * turned back into a SubscriptionKind with fromCode.
     */
    private fun mapToProductView(product: ProductDto): ProductView =
        ProductView().apply {
            id = product.id.toInt()
            description = product.description
            code = product.code
            type = SubscriptionKind.fromCode(product.type)
            name = product.name
            publicationId = product.publicationId
            issueId = product.issueId
            status = product.status
            availabilityDate = product.availabilityDate
            credits = product.credits
        }

    /**
     * Maps only the fields the issue DTO carries and leaves publication fields to the public
     * overload. Each price DTO becomes a domain price and then a view. The first price whose
     * distributionPlatform equals configurationRepository.getPageLimit() is kept, and an empty
     * list or no match leaves price null.
     */
    private suspend fun mapToIssueDetailView(issueDetailsDto: IssueDetailsDto): IssueDetailView {
        with(issueDetailsDto) {
            return IssueDetailView(
                issueId = id,
                issueName = name,
                coverImage = coverImage,
                type = type,
                issueLegacyId = legacyIssueId,
                productView = mapToProductView(productDto),
                // Price for the configured distribution platform, if any
                price = priceDtos.map { priceMapper.mapToPriceDdo(it).toPriceView() }
                    .takeIf { it.isNotEmpty() }
                    ?.firstOrNull { it.distributionPlatform == configurationRepository.getPageLimit() },
                issueDescription = description
            )
        }
    }

    override suspend fun mapToIssueDetailView(
        issueDetailsDto: IssueDetailsDto,
        publicationDetailDto: PublicationDetailsDto
    ): IssueDetailView {
        // The base mapping must run first, because this block reads the issueDescription and price
        // it sets.
        return mapToIssueDetailView(issueDetailsDto).apply {
            publicationId = publicationDetailDto.publicationId
            publicationName = publicationDetailDto.name
            // Fall back to the publication description when the issue has no real one
            issueDescription = if (TextUtils.isEmpty(this.issueDescription) || this.issueDescription == IssueConstants.ISSUE_DETAIL_PLACEHOLDER)
                publicationDetailDto.description else this.issueDescription
            country = publicationDetailDto.country.name
            language = publicationDetailDto.locale.name
            frequency = publicationDetailDto.frequency
            publisher = publicationDetailDto.publisher.name
            subscriptionViews =
                subscriptionMapper.mapToSubscriptionDdos(publicationDetailDto.subscriptionDtos).map { it.toSubscriptionView() }
            // This must follow the subscriptionViews assignment above. It is null when no
            // subscription has defaultProduct set.
            defaultSubscriptionView = subscriptionViews.find { it.defaultProduct }
            // A null price gives 0. A coupon of type 3 gives its amountOne converted with toInt,
            // and if amountOne is null the outer elvis still gives 0. In all other cases the
            // default subscription's product credits are used, or 0 when there is no default.
            numIssues = price?.let {
                if (it.coupon != null && it.coupon?.type == 3) {
                    it.coupon?.amountOne?.toInt()
                } else {
                    defaultSubscriptionView?.product?.credits ?: 0
                }
            } ?: 0
            latestIssueId = publicationDetailDto.latestIssue.id
            latestIssueName = publicationDetailDto.latestIssue.name
            latestIssueCover = publicationDetailDto.latestIssue.coverImage
            val specialIssues = ArrayList<IssueItem>()
            val recentIssues = ArrayList<IssueItem>()
            // Other issues of the publication, split by classification
            publicationDetailDto.issues.filter { it.id != issueDetailsDto.id }.forEach {
                val issue = mapToIssueView(it, publicationDetailDto)
                when (it.classification) {
                    0 -> recentIssues.add(issue)
                    1 -> specialIssues.add(issue)
                }
            }
            specialIssueList = specialIssues
            recentIssueList = recentIssues
            categories = publicationDetailDto.categories.map { CategoryEntity(it.id, it.name, it.image) }
        }
    }

    /**
     * Builds a list item that pairs an issue with its publication's id and name.
     */
    private fun mapToIssueView(issue: PublicationIssueDto, publicationDetailsDto: PublicationDetailsDto) =
        IssueItem(
            issueId = issue.id,
            publicationId = publicationDetailsDto.publicationId,
            coverImage = issue.coverImage,
            issueName = issue.name,
            publicationName = publicationDetailsDto.name
        )
}
