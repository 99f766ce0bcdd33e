/*
 * Declares the mapping contract between issue and subscription responses and their views, with a
 * separate conversion in each direction.
 */
package com.calnovo.baseapplication.braintree.mapper

import com.calnovo.baseapplication.issue.model.IssueDetailView
import com.calnovo.baseapplication.issue.model.SubscriptionView
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import com.calnovo.services.model.response.SubscriptionDto

/**
 * Maps issue and subscription DTOs to views and back.
 */
interface EntitlementMapper {
    /**
     * Suspends, so it must run inside a coroutine, and both DTOs feed a single view.
     */
    suspend fun mapToIssueDetailView(
        issueDetailsDto: IssueDetailsDto,
        publicationDetailsDto: PublicationDetailsDto
    ): IssueDetailView

    fun mapToSubscriptionDto(subscriptionView: SubscriptionView): SubscriptionDto
}
