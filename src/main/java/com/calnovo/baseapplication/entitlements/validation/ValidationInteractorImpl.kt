/*
 * Routes entitlement checks for a publication issue to one of several validators. Single-issue
 * queries require a logged-in user and fetch a verification record from NewsstandApi for the
 * stored user id. They then pick an issue validator from the record's access type or, when that is
 * absent, from its checked-out flag. Subscription queries make no login check or network call
 * here: they choose a validator by subscription kind and delegate to it directly. A null answer
 * from the chosen issue validator falls back to an unknown state or false.
 */
package com.calnovo.baseapplication.entitlements.validation

import app.issue.details.SubscriptionKind
import app.network.api.NewsstandApi
import app.paywall.config.user.UserPreferences
import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractor
import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractor
import com.calnovo.baseapplication.issue.validation.access.IssueState
import com.calnovo.baseapplication.issue.validation.access.IssueValidationInteractor
import com.calnovo.baseapplication.core.domain.newsstand.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractor2
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor
import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.services.model.response.AccessTypeDto

/**
 * Validation Interactor for entitlement validation using various [IssueValidationInteractor]
 * and [SubscriptionValidationInteractor] validators to determine such entitlements or access by checkout.
 * This interactor is also responsible for user state: for single issues, if the user is not logged in
 * no validator runs.
 */
@SuppressWarnings("TooManyFunctions")
class ValidationInteractorImpl(
    private val userManagerRepository: UserPreferences,
    private val newsstandsService: NewsstandApi,
    private val accessSubscriptionValidationInteractor: AccessSubscriptionValidationInteractor,
    private val classicSubscriptionValidationInteractor: ClassicSubscriptionValidationInteractor,
    private val timeSubscriptionValidationInteractor: TimeSubscriptionValidationInteractor,
    private val accessIssueValidationInteractor: AccessIssueValidationInteractor,
    private val classicIssueValidationInteractor: ClassicIssueValidationInteractor,
    private val unknownSubscriptionValidationInteractor: UnknownSubscriptionValidationInteractor
) : ValidationInteractor {

    /**
     * This is read from preferences on every access rather than cached, so a user change between
     * calls is picked up.
     */
    private val userId: Long
        get() = userManagerRepository.getUserId()

    /**
     * Chooses the issue validator from the verification record. For example, a null access type
     * with isCheckOutByPage true gives the access validator, while ENTITLEMENT gives the classic
     * one whatever the checked-out flag says.
     */
    private fun getIssueAccessValidation(
        accessType: AccessTypeDto?,
        isCheckOutByPage: Boolean
    ): IssueValidationInteractor {
        return if (accessType == null) {
            // Could not obtain access type from issue validation result
            // Check if issue is checked out
            if (isCheckOutByPage) {
                // Checked out - access validation
                accessIssueValidationInteractor
            } else {
                // Otherwise classic validation
                classicIssueValidationInteractor
            }
        } else {
            // This when has no else branch, so a new AccessTypeDto constant must be mapped here
            // before this compiles.
            when (accessType) {
                AccessTypeDto.ENTITLEMENT -> classicIssueValidationInteractor
                AccessTypeDto.CHECKOUT,
                AccessTypeDto.NO_ACCESS -> accessIssueValidationInteractor
            }
        }
    }

    /**
     * Bundle, classic and time kinds have their own validators; every other kind falls through to
     * the unknown validator instead of failing.
     */
    private fun getSubscriptionValidation(kind: SubscriptionKind): SubscriptionValidationInteractor2 {
        return when (kind) {
            SubscriptionKind.BUNDLE_SUBSCRIPTION -> accessSubscriptionValidationInteractor
            SubscriptionKind.CLASSIC_SUBSCRIPTION -> classicSubscriptionValidationInteractor
            SubscriptionKind.TIME_SUBSCRIPTION -> timeSubscriptionValidationInteractor
            else -> unknownSubscriptionValidationInteractor
        }
    }

    /**
     * A logged-out user gets NotEntitledState without any network call, whereas a missing
     * verification record gives UnknownState, so callers can tell "not entitled" apart from "could
     * not verify".
     */
    override suspend fun getSingleIssueState(publicationId: Int, issueId: Int): IssueState {
        if (!userManagerRepository.isUserLogged()) {
            return IssueState.NotEntitledState
        }

        val entitlementVerificationDto =
            newsstandsService.verifyEntitlement(userId, publicationId, issueId)

        return if (entitlementVerificationDto == null) {
            IssueState.UnknownState
        } else {
            val entitlement = entitlementVerificationDto.accessType
            val isCheckOutByPage = entitlementVerificationDto.isCheckedOut

            val accessValidation = getIssueAccessValidation(entitlement, isCheckOutByPage)
            // A null result from the chosen validator is also reported as UnknownState rather than
            // as not entitled.
            accessValidation.getSingleIssueState(entitlementVerificationDto) ?: IssueState.UnknownState
        }
    }

    /**
     * This is not part of ValidationInteractor. It runs the subscription check to completion and
     * then the issue check, one after the other, using the default limit of null and force of
     * false. The returned pair holds the issue state first.
     */
    suspend fun getSingleIssueAndSubscriptionState(
        kind: SubscriptionKind,
        publicationId: Int,
        issueId: Int
    ): Pair<IssueState, ValidationState> {
        val subscriptionState = getSubscriptionState(kind, publicationId, issueId)
        val issueState = getSingleIssueState(issueId, publicationId)

        return Pair(issueState, subscriptionState)
    }

    override suspend fun getSubscriptionState(
        kind: SubscriptionKind,
        publicationId: Int,
        issueId: Int,
        limit: Int?,
        force: Boolean
    ): ValidationState {
        // The limit and force values are passed through unchanged; only the choice of validator
        // depends on kind.
        return getSubscriptionValidation(kind).getSubscriptionState(
            publicationId,
            issueId,
            limit,
            force
        )
    }

    /**
     * Follows the same steps as getSingleIssueState, but a logged-out user, a missing record and a
     * null validator answer all collapse to false.
     */
    override suspend fun hasAccessToSingleIssue(publicationId: Int, issueId: Int): Boolean {
        if (!userManagerRepository.isUserLogged()) {
            return false
        }

        val entitlementVerificationDto =
            newsstandsService.verifyEntitlement(userId, publicationId, issueId)

        return if (entitlementVerificationDto == null) {
            false
        } else {
            val entitlement = entitlementVerificationDto.accessType
            val isCheckOutByPage = entitlementVerificationDto.isCheckedOut

            val accessValidation = getIssueAccessValidation(entitlement, isCheckOutByPage)
            accessValidation.hasAccessToSingleIssue(entitlementVerificationDto) ?: false
        }
    }

    override suspend fun hasAccessToSubscription(
        kind: SubscriptionKind,
        publicationId: Int,
        issueId: Int
    ): Boolean {
        // This path performs no login check of its own, unlike the single-issue methods above.
        return getSubscriptionValidation(kind).hasAccessToSubscription(publicationId, issueId)
    }
}
