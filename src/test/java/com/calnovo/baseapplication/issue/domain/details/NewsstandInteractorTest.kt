/*
 * Checks how NewsstandInteractorImpl builds its two detail requests. The newsstand comes from the
 * library store, and country and state come from the user preferences. The currency comes from
 * CountryCurrencyInteractorImpl, which reads it from the key-value store by country code. Every
 * proxy writes into one shared calls list, so the test can check both the order and the arguments
 * of the service calls. The list is cleared before the second request so that each case is
 * asserted alone.
 */
package com.calnovo.baseapplication.issue.domain.details

import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.user.UserPreferences
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import payments.interactors.CountryCurrencyInteractorImpl

/**
 * An issue and its publication are asked for in the current newsstand with the buyer's country,
 * state and currency; without an issue the publication's latest one stands.
 */
class NewsstandInteractorTest {
    /**
     * Filled by every proxy that fake builds, in call order. Each entry is the method name
     * followed by its arguments printed as a list, for example getIssueDetails[3, 40, 1, NL, NH,
     * EUR, ].
     */
    private val calls = mutableListOf<String>()

    /** A stand-in for an interface: answers by method name and records each call with its arguments. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (List<Any?>) -> Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val given = args.orEmpty().filterNot { it is kotlin.coroutines.Continuation<*> }
            calls += "${method.name}$given"
            // A method with no answer returns Unit.
            byName[method.name]?.invoke(given) ?: Unit
        } as T
    }

    @Test
    fun anIssueIsAskedInTheBuyersCountryStateAndCurrencyAndOtherwiseTheLatestStands() = runBlocking {
        val latest = IssueDetailsDto().apply { id = 12 }
        val service = fake<NewsstandApi>(
            "getIssueDetails" to { a -> IssueDetailsDto().apply { id = a[1] as Int } },
            "getPublicationDetails" to { _ -> PublicationDetailsDto().apply { latestIssue = latest } })
        val user = fake<UserPreferences>("isUserLogged" to { _ -> true }, "getPaymentProfileCountryCode" to { _ -> "NL" }, "getPaymentProfileStateCode" to { _ -> "NH" })
        val interactor = NewsstandInteractorImpl(service, fake<ConfigurationRepository>("getPageLimit" to { _ -> 1 }),
            fake<LibraryIssueStore>("getCurrentNewsstand" to { _ -> NewsstandInfoDdo(3, 1, 0, null, null, 0, "USD", null, null) }),
            CountryCurrencyInteractorImpl(service, user, fake<KeyValueStore>("readValue" to { a -> if (a[0] == "NL") "EUR" else null })), user)
        // Issue 40 of publication 4 comes back as id 40 because the answer echoes a[1].
        assertEquals(40, interactor.getIssueAndPublicationDetails(4, 40, null).first.id)
        // 3 is the current newsstand's first value and 1 is the page limit. With no third
        // argument, the last request argument is an empty string.
        assertEquals("getIssueDetails[3, 40, 1, NL, NH, EUR, ]", calls.single { it.startsWith("getIssueDetails") })
        assertEquals("getPublicationDetails[3, 4, 1, NL, NH, EUR, ]", calls.single { it.startsWith("getPublicationDetails") })
        // Cleared so that the second request's calls are counted alone.
        calls.clear()
        // With a null issue id, the publication's latestIssue becomes the first result.
        assertEquals(latest, interactor.getIssueAndPublicationDetails(4, null, "free").first)
        // Only the detail calls are kept, so the country and preference lookups don't count.
        // Exactly one publication call is made and no issue call, and "free" is passed as its last
        // argument.
        assertEquals(listOf("getPublicationDetails[3, 4, 1, NL, NH, EUR, free]"), calls.filter { it.startsWith("get") && "Details" in it })
    }
}
