/*
 * Builds the subscription validators over a SubscriptionApi that returns one IssueSubscriptionsDto
 * per status it is given and records its arguments in asked, and over a UserPreferences that
 * reports the login state and user id 42. The tests check which status lists make the classic
 * validator report a subscription, that logged-out users never reach the API, and what the
 * time-based default validator and the no-access validator report.
 */
package com.calnovo.baseapplication.entitlements

import app.network.api.SubscriptionApi
import app.paywall.config.user.UserPreferences
import com.calnovo.baseapplication.fake
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractorImpl
import com.calnovo.baseapplication.issue.validation.subscription.DefaultClassicSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.NoAccessSubscriptionValidationInteractorImpl
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.services.model.response.IssueSubscriptionsDto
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
class SubscriptionValidationTest {

    /**
     * JUnit builds a new test instance per test, so asked starts empty in each one;
     * loggedOutUsersAreNotAskedFor relies on that.
     */
    private val asked = mutableListOf<List<Any?>>()

    private fun user(loggedIn: Boolean) = fake<UserPreferences>(
        "isUserLogged" to { _ -> loggedIn },
        "getUserId" to { _ -> 42L }
    )

    private fun subscriptions(vararg statuses: Int) = fake<SubscriptionApi>(
        "getSubscriptionsByAccount" to { args ->
            asked += args
            // Each status becomes its own DTO in the given order, so subscriptions(3, 2) returns
            // two entries.
            statuses.map { IssueSubscriptionsDto().apply { status = it } }
        }
    )

    @Test
    fun classicSubscriptionCountsActivePendingOrMergedOnly() = runBlocking {
        val pending = ClassicSubscriptionValidationInteractorImpl(subscriptions(3, 2), user(true))
        // Statuses 3 and 2 give SubscribedState, while 3 and 4 below give NotSubscribedState, so
        // the 2 is what grants the subscription here.
        assertEquals(ValidationState.SubscribedState, pending.getSubscriptionState(7, 9))
        assertTrue(pending.hasAccessToSubscription(7, 9))
        // The API received the user id 42 and then the first argument of getSubscriptionState, 7;
        // the 9 was not passed on.
        assertEquals(listOf<Any>(42L, 7), asked.first())

        val completeOrCancelled = ClassicSubscriptionValidationInteractorImpl(subscriptions(3, 4), user(true))
        assertEquals(ValidationState.NotSubscribedState, completeOrCancelled.getSubscriptionState(7, 9))
        assertFalse(completeOrCancelled.hasAccessToSubscription(7, 9))
    }

    @Test
    fun loggedOutUsersAreNotAskedFor() = runBlocking {
        val classic = ClassicSubscriptionValidationInteractorImpl(subscriptions(1), user(false))
        assertEquals(ValidationState.NotSubscribedState, classic.getSubscriptionState(7, 9))
        val time = DefaultClassicSubscriptionValidationInteractor(subscriptions(1), user(false))
        // Logged out, the classic validator says NotSubscribed and the default one says Limited,
        // and neither asked the API.
        assertEquals(ValidationState.LimitedState, time.getSubscriptionState(7, 9))
        assertTrue(asked.isEmpty())
    }

    @Test
    fun timeSubscriptionFallsBackToLimitedAndUnknownKindsToUnavailable() = runBlocking {
        val time = DefaultClassicSubscriptionValidationInteractor(subscriptions(5), user(true))
        // Status 5 falls back to LimitedState with no access, while status 6 on the next line
        // gives SubscribedState.
        assertEquals(ValidationState.LimitedState, time.getSubscriptionState(7, 9))
        assertFalse(time.hasAccessToSubscription(7, 9))
        assertEquals(ValidationState.SubscribedState,
            DefaultClassicSubscriptionValidationInteractor(subscriptions(6), user(true)).getSubscriptionState(7, 9))

        // This validator takes no API or user, so its answer is Unavailable whatever the
        // arguments.
        val unknown = NoAccessSubscriptionValidationInteractorImpl()
        assertEquals(ValidationState.UnavailableState, unknown.getSubscriptionState(7, 9))
        assertFalse(unknown.hasAccessToSubscription(7, 9))
    }
}
