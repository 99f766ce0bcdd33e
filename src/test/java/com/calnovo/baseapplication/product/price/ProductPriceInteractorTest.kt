/*
 * Builds ProductPriceInteractorImpl, and the CountryCurrencyInteractorImpl it uses, from proxy
 * fakes that answer by method name. It then checks the free-trial price and the exact arguments of
 * the product-details request. All fakes write to the one calls list, so the test can pick the
 * getProductDetails entry out from among the other calls.
 */
package com.calnovo.baseapplication.product.price

import app.issue.details.PriceDdo
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import app.paywall.config.user.UserPreferences
import app.product.mapper.PriceMapper
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.services.model.response.NewsstandInfoDto
import com.calnovo.services.model.response.PriceDto
import com.calnovo.services.model.response.ProductDetailsDto
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import payments.interactors.CountryCurrencyInteractorImpl

/**
 * A product's price is asked for in the currency of the buyer's country, and its first price is
 * the one shown.
 */
class ProductPriceInteractorTest {
    private val calls = mutableListOf<String>()

    /** A stand-in for an interface: answers by method name and records each call with its arguments. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (List<Any?>) -> Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val given = args.orEmpty().filterNot { it is kotlin.coroutines.Continuation<*> }
            calls += "${method.name}$given"
            // Methods with no answer, and answers that return null, give Unit.
            byName[method.name]?.invoke(given) ?: Unit
        } as T
    }

    @Test
    fun theFreeTrialPriceIsAskedInTheCountrysCurrencyAndTheFirstPriceIsShown() = runBlocking {
        val user = fake<UserPreferences>("isUserLogged" to { _ -> false }, "getPaymentProfileCountryCode" to { _ -> "" },
            "getNewsstandLocaleCode" to { _ -> "reader_NL" }, "getPaymentProfileStateCode" to { _ -> "" })
        val newsstands = fake<NewsstandApi>(
            "getNewsstandInfo" to { a -> NewsstandInfoDto().apply { currencyCode = if (a[0] == "NL") "EUR" else null } },
            "getProductDetails" to { _ -> ProductDetailsDto().apply { priceDtos = listOf(PriceDto(id = 8, displayPrice = 4.99), PriceDto(id = 9)) } })
        val library = fake<LibraryIssueStore>("getCurrentNewsstand" to { _ -> NewsstandInfoDdo(3, 1, 0, null, null, 0, "USD", null, null) })
        val prices = fake<PriceMapper>("mapToPriceDdo" to { a -> (a[0] as PriceDto).let { PriceDdo(id = it.id, displayPrice = it.displayPrice) } })
        val price = ProductPriceInteractorImpl(CountryCurrencyInteractorImpl(newsstands, user, fake<KeyValueStore>()), library, newsstands, user, prices)
            .getFreeTrialProductPrice(77)
        assertEquals(8 to 4.99, price.id to price.displayPrice)
        // The expected arguments, in order: 3 from the current newsstand, product 77, country NL,
        // an empty state, currency EUR, then an empty last value. single fails if the details were
        // asked for more than once.
        assertEquals("getProductDetails[3, 77, NL, , EUR, ]", calls.single { it.startsWith("getProductDetails") })
    }
}
