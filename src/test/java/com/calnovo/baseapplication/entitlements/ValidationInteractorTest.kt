/*
 * Builds ValidationInteractorImpl over a UserPreferences driven by loggedIn, a NewsstandApi whose
 * verifyEntitlement counts its calls in verifications and returns the verification field, four
 * subscription validators that each answer a fixed ValidationState, and the real access and
 * classic issue validators. The tests check that each SubscriptionKind reaches its own validator,
 * how the verified access type and checkout flag pick a single-issue state, and that logged-out
 * users are never verified.
 */
package com.calnovo.baseapplication.entitlements

import app.issue.details.SubscriptionKind
import app.network.api.NewsstandApi
import app.paywall.config.user.UserPreferences
import com.calnovo.baseapplication.core.domain.newsstand.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractorImpl
import com.calnovo.baseapplication.fake
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractorImpl
import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractorImpl
import com.calnovo.baseapplication.issue.validation.access.IssueState
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.PurchaseAction
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractor
import com.calnovo.services.model.response.AccessTypeDto
import com.calnovo.services.model.response.EntitlementVerificationDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValidationInteractorTest {

    /**
     * These fields are read by the lambdas only when called, so a test can change them after the
     * interactor is built.
     */
    private var loggedIn = true
    private var verification: EntitlementVerificationDto? = null
    private var verifications = 0

    /**
     * Each validator answers one fixed state and grants access only when that state is
     * SubscribedState, so routing shows up in both getSubscriptionState and
     * hasAccessToSubscription.
     */
    private inline fun <reified T> validator(state: ValidationState) = fake<T>(
        "getSubscriptionState" to { _ -> state },
        "hasAccessToSubscription" to { _ -> state == ValidationState.SubscribedState }
    )

    /**
     * Each validator gets a different state, so a result can be traced to the validator that
     * produced it: Access(Buy), Subscribed, Limited, Unavailable.
     */
    private val interactor = ValidationInteractorImpl(
        fake<UserPreferences>("isUserLogged" to { _ -> loggedIn }, "getUserId" to { _ -> 42L }),
        fake<NewsstandApi>("verifyEntitlement" to { _ -> verifications++; verification }),
        validator<AccessSubscriptionValidationInteractor>(ValidationState.AccessState(PurchaseAction.Buy)),
        validator<ClassicSubscriptionValidationInteractor>(ValidationState.SubscribedState),
        validator<TimeSubscriptionValidationInteractor>(ValidationState.LimitedState),
        AccessIssueValidationInteractorImpl(),
        ClassicIssueValidationInteractorImpl(),
        validator<UnknownSubscriptionValidationInteractor>(ValidationState.UnavailableState)
    )

    /**
     * allow is always true and both lists are empty; only the type and the checkout flag vary.
     */
    private fun verification(type: AccessTypeDto?, checkedOut: Boolean) =
        EntitlementVerificationDto(true, type, checkedOut, emptyList(), emptyList())

    @Test
    fun eachSubscriptionKindGoesToItsValidator() = runBlocking {
        // BUNDLE_SUBSCRIPTION comes back as Access(Buy), so it was answered by the
        // AccessSubscriptionValidationInteractor argument.
        assertEquals(ValidationState.AccessState(PurchaseAction.Buy), interactor.getSubscriptionState(SubscriptionKind.BUNDLE_SUBSCRIPTION, 1, 2))
        assertEquals(ValidationState.SubscribedState, interactor.getSubscriptionState(SubscriptionKind.CLASSIC_SUBSCRIPTION, 1, 2))
        assertEquals(ValidationState.LimitedState, interactor.getSubscriptionState(SubscriptionKind.TIME_SUBSCRIPTION, 1, 2))
        assertEquals(ValidationState.UnavailableState, interactor.getSubscriptionState(SubscriptionKind.UNKNOWN, 1, 2))
        assertTrue(interactor.hasAccessToSubscription(SubscriptionKind.CLASSIC_SUBSCRIPTION, 1, 2))
        // The time validator answers LimitedState, and the validator helper grants access only for
        // SubscribedState, so this is false.
        assertFalse(interactor.hasAccessToSubscription(SubscriptionKind.TIME_SUBSCRIPTION, 1, 2))
    }

    @Test
    fun singleIssuesAreCheckedByAccessTypeOrCheckout() = runBlocking {
        verification = verification(AccessTypeDto.ENTITLEMENT, checkedOut = false)
        // An allowed ENTITLEMENT that is not checked out comes back as CheckedOutState.
        assertEquals(IssueState.CheckedOutState, interactor.getSingleIssueState(1, 2))
        // without an access type, a checked-out issue goes to the access validator
        verification = verification(null, checkedOut = false)
        // With a null type, not checked out gives NotEntitledState while checked out gives
        // UnknownState.
        assertEquals(IssueState.NotEntitledState, interactor.getSingleIssueState(1, 2))
        verification = verification(null, checkedOut = true)
        assertEquals(IssueState.UnknownState, interactor.getSingleIssueState(1, 2))
        verification = verification(AccessTypeDto.CHECKOUT, checkedOut = true)
        // Allowed and checked out with CHECKOUT grants access, as the access validator does when
        // called directly.
        assertTrue(interactor.hasAccessToSingleIssue(1, 2))
    }

    @Test
    fun loggedOutUsersHaveNoSingleIssueAndAreNotVerified() = runBlocking {
        // The flag is cleared before any call; the verification set next would allow access if it
        // were ever fetched.
        loggedIn = false
        verification = verification(AccessTypeDto.ENTITLEMENT, checkedOut = true)
        assertEquals(IssueState.NotEntitledState, interactor.getSingleIssueState(1, 2))
        assertFalse(interactor.hasAccessToSingleIssue(1, 2))
        // Zero calls shows the verdicts came from the login check alone.
        assertEquals(0, verifications)
    }
}
