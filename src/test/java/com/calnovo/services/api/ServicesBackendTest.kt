package com.calnovo.services.api

import backend.NewsstandBackend
import com.calnovo.core.data.model.mapException
import com.calnovo.core.data.model.validate
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.api.OauthApi
import com.calnovo.services.model.request.GigyaSignInRequestDto
import com.calnovo.services.model.request.OrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.request.SignInRequestDto
import com.calnovo.services.model.request.SignUpRequestDto
import com.calnovo.services.version.network.VersionApiModule
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One call through each Retrofit interface against the stand-in backend, and the purchase path
 * that joins commerce, entitlement, fulfillment and the library.
 */
class ServicesBackendTest {
    companion object {
        private lateinit var retrofit: Retrofit

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            retrofit = Retrofit.Builder()
                .baseUrl(NewsstandBackend.start())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()))
                .build()
        }
    }

    private val authentication = retrofit.create(AuthenticationApi::class.java)
    private val commerce = retrofit.create(CommerceApi::class.java)
    private val entitlement = retrofit.create(EntitlementApi::class.java)
    private val fulfillment = retrofit.create(FulfillmentApi::class.java)
    private val newsstands = retrofit.create(NewsstandsApi::class.java)

    private suspend fun signUp(email: String): Long {
        val request = SignUpRequestDto(1, 1, email, "secret", false, 1)
        return newsstands.signUpUser(request).validate().user.id
    }

    private suspend fun order(userId: Long, productId: Int) = commerce.postOrder(
        RegularOrderRequestDto(OrderRequestDto().apply { this.userId = userId; countryCode = "US"; newsstandId = 1 })
            .apply { items = listOf(OrderRequestDto.Items().apply { this.productId = productId }) }
    ).validate()

    @Test
    fun signInTakesTheRightPasswordAndRefusesAWrongOne() = runBlocking {
        val userId = signUp("reader@example.com")
        val user = authentication.signIn(SignInRequestDto(1, "reader@example.com", "secret")).validate()
        assertEquals(userId, user.id)
        assertTrue(user.accessToken!!.isNotEmpty())
        assertEquals("reader@example.com", authentication.userInfo(userId).validate().email)
        try {
            authentication.signIn(SignInRequestDto(1, "reader@example.com", "wrong"))
            fail("a wrong password was taken")
        } catch (e: Exception) {
            assertEquals(401, (mapException(e) as CalnovoErrorType.ApiError).httpCode)
        }
    }

    @Test
    fun anIssueOrderIsUnpaidUntilPaidThenGrantsTheIssueInTheLibrary() = runBlocking {
        val userId = signUp("buyer@example.com")
        val unpaid = order(userId, productId = 1102)
        assertEquals(0, unpaid.paymentStatus)
        assertEquals(2.99, unpaid.total, 0.001)
        assertTrue(entitlement.accessValidation(userId).validate().isEmpty())
        assertEquals(listOf(101), newsstands.getLibraryIssues(1, userId, 0, "").validate().map { it.id })

        NewsstandBackend.get().markPaid(unpaid.id)
        assertEquals(listOf(1102), entitlement.accessValidation(userId).validate().map { it.id })
        assertEquals(listOf(101, 102), newsstands.getLibraryIssues(1, userId, 0, "").validate().map { it.id })
        val reader = retrofit.create(CalnovoApi::class.java)
        assertFalse(reader.requestArticle(1, 102, 1003, "", true, false, false).validate().isAllowed)
        assertTrue(reader.requestArticle(1, 102, 1003, userId.toString(), true, false, false).validate().isAllowed)
        assertTrue(newsstands.verifyEntitlement(userId, 1, 102).validate().isAllow)
    }

    @Test
    fun aPaidSubscriptionShowsInFulfillment() = runBlocking {
        val userId = signUp("subscriber@example.com")
        assertTrue(fulfillment.getIssueSubscriptions(userId, 20).validate().isEmpty())
        NewsstandBackend.get().markPaid(order(userId, productId = 2020).id)
        assertEquals(listOf(20), fulfillment.getIssueSubscriptions(userId, 20).validate().map { it.publicationId })
    }

    @Test
    fun eachOtherInterfaceAnswersFromTheBackend() = runBlocking {
        assertTrue(retrofit.create(OauthApi::class.java).clientToken("id", "secret", "client_credentials").accessToken.isNotEmpty())
        val gigyaUser = retrofit.create(GigyaAuthenticationApi::class.java)
            .signIn(GigyaSignInRequestDto(1, "uid-7", "0", "sig", "Ada", "Byron")).validate()
        assertEquals("Ada", gigyaUser.firstName)
        assertEquals(0.92, commerce.exchangeAmount("USD", "EUR", 1).validate().single().exchangeRate, 0.001)
        assertEquals("The Morning Ledger", newsstands.getPublicationDetails(10, 1, 1, "en_US", "US", "", "").validate().name)
        assertEquals("Newsroom opens", retrofit.create(LatestNewsApi::class.java).getLatestNews("en_US", 40).latestsNewsList.single().title)
        assertEquals("1.0.0", VersionApiModule().provideVersionApi().getMinCoreVersion("production", 1).minVersion)
    }
}
