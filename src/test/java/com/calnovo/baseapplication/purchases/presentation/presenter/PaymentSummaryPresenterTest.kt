/*
 * Builds a real PaymentSummaryPresenter over a real PaymentSummaryInteractorImpl, with every other
 * collaborator a java.lang.reflect.Proxy from fake that records each method name it receives into
 * one shared calls list. The tests then assert on the order of view callbacks, picked out of that
 * list by name prefix, and on side calls such as clearing the stored country and state.
 * Dispatchers.Unconfined for all three dispatchers runs the presenter's coroutines on the calling
 * thread, so the list is complete by the time deletePaymentMethod or fetchUserPaymentProfile
 * returns.
 */
package com.calnovo.baseapplication.purchases.presentation.presenter

import app.coroutine.CoroutineDispatchers
import app.library.store.UserStore
import app.network.api.PaymentApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.user.UserPreferences
import com.calnovo.baseapplication.payment.view.PaymentMethodDeleteView
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.services.model.response.UserPaymentProfileDto
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import payments.interactors.PaymentInfoStorageInteractorImpl
import payments.interactors.PaymentSummaryInteractorImpl

/**
 * The payment summary screen's presenter over the payment summary interactor: deleting the saved
 * payment method and showing it.
 */
class PaymentSummaryPresenterTest {
    /**
     * Shared by every proxy made through fake, so it interleaves view, API and storage calls;
     * tests clear it before building the next presenter.
     */
    private val calls = mutableListOf<String>()

    /** A stand-in for an interface: answers by method name and records each call by name. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (List<Any?>) -> Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name
            // args is null for a method with no parameters, hence orEmpty; answers are looked up
            // by name alone, and a missing answer or an answer that returns null both become Unit.
            byName[method.name]?.invoke(args.orEmpty().toList()) ?: Unit
        } as T
    }

    /**
     * Answers given here reach only the PaymentApi proxy; presenter(commerce) supplies every other
     * collaborator.
     */
    private fun presenter(vararg answers: Pair<String, (List<Any?>) -> Any?>) = presenter(fake<PaymentApi>(*answers))

    private fun presenter(commerce: PaymentApi): PaymentSummaryPresenter {
        val unconfined = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        // getUser answers user 7, the id the profile test's answer checks for, and isStoreEnabled
        // answers false.
        val interactor = PaymentSummaryInteractorImpl(commerce, fake<UserStore>("getUser" to { _ -> UserTable(id = 7) }),
            fake(), PaymentInfoStorageInteractorImpl(fake<UserPreferences>()), fake(),
            fake<ConfigurationRepository>("isStoreEnabled" to { _ -> false }), fake(), 1)
        return PaymentSummaryPresenter(fake<PaymentMethodDeleteView>(), interactor, fake(), fake(), unconfined)
    }

    /**
     * Keeps only names starting with on or show, the view callbacks, and drops the API and storage
     * calls from the shared list.
     */
    private fun viewCalls() = calls.filter { it.startsWith("on") || it.startsWith("show") }

    @Test
    fun aDeleteIsShownDoneOnlyWhenTheBackendDeletedAndItsStoredInfoIsCleared() {
        // A true answer from deletePaymentProfile is the success path: loading, then deleted, and
        // the stored payment country and state cleared exactly once.
        presenter("deletePaymentProfile" to { _ -> true }).deletePaymentMethod(3, "card")
        assertEquals(listOf("showLoading", "onPaymentMethodDeleted"), viewCalls())
        assertEquals(1, calls.count { it == "clearPaymentProfileCountryAndState" })
        calls.clear()
        presenter("deletePaymentProfile" to { _ -> false }).deletePaymentMethod(3, "card")
        assertEquals(listOf("showLoading", "onDeletePaymentMethodUnexpectedError"), viewCalls())
        calls.clear()
        // Delegating to a proxy keeps every other PaymentApi method answering Unit, while
        // deletePaymentProfile alone throws the network error that the presenter must turn into
        // its own view callback.
        val offline = object : PaymentApi by fake() {
            override suspend fun deletePaymentProfile(profileId: Long): Boolean = throw CalnovoErrorType.NetworkError()
        }
        presenter(offline).deletePaymentMethod(3, "card")
        assertEquals(listOf("showLoading", "onDeletePaymentMethodNetworkError"), viewCalls())
    }

    @Test
    fun theUsersSavedProfileIsShownAndWithoutOneTheViewAsksForIt() {
        val card = UserPaymentProfileDto().apply { id = 4; userId = 7; provider = "Visa"; last4 = "1111" }
        // The card comes back only when the first argument is 7L, so the profile is shown only if
        // the interactor passes the id it got from getUser as a Long.
        presenter("getUserPaymentProfiles" to { a -> if (a[0] == 7L) listOf(card) else emptyList() }).fetchUserPaymentProfile()
        assertEquals(listOf("showLoading", "onPaymentProfileReceived"), viewCalls())
        calls.clear()
        // An empty profile list makes the view show its call to action instead of a profile.
        presenter("getUserPaymentProfiles" to { _ -> emptyList<UserPaymentProfileDto>() }).fetchUserPaymentProfile()
        assertEquals(listOf("showLoading", "showPaymentMethodCallToAction"), viewCalls())
    }
}
