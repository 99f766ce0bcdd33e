package com.calnovo.baseapplication.purchases

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.NewsstandBackend
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.android.billingclient.api.Purchase
import com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodActivity
import com.calnovo.baseapplication.purchases.presentation.activity.RestorePurchaseActivity
import com.calnovo.baseapplication.payment.profile.PaymentInfoForm
import com.calnovo.core.data.model.validate
import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.model.request.SignUpRequestDto
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.sew.news.R
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The add-payment-method and restore-purchases screens as the app starts them (CalnovoApplication's
 * graph) against the stand-in backend, for a signed-in reader; ShadowPlayStore answers for Play Billing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CalnovoApplication::class, shadows = [ShadowPlayStore::class])
class PaymentActivitiesTest {
    private val baseUrl = NewsstandBackend.start()
    private val app = RuntimeEnvironment.getApplication() as CalnovoApplication
    private val email = "reader${System.nanoTime()}@example.com"
    private val userId = runBlocking {
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
            .create(NewsstandsApi::class.java).signUpUser(SignUpRequestDto(1, 1, email, "secret", false, 1)).validate().user.id
    }.also { app.applicationComponent.userManagerRepository().setUserId(it) }

    companion object {
        /** The app reads the backend's address when it starts, before each test's own lines run. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            NewsstandBackend.start()
        }
    }

    /** The Play Store holds a test's purchases for that test only. */
    @After
    fun emptyPlayStore() = ShadowPlayStore.owned.clear()

    private fun <T : Activity> start(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(app, type)).setup().get()

    /** Lets the main looper and the app's backend calls run for two seconds. */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun errors(view: View): List<String> = when (view) {
        is TextInputLayout -> listOfNotNull(view.error?.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { errors(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anEmptyCardFormIsRefusedFieldByFieldAndNothingIsPosted() {
        val activity = start(AddPaymentMethodActivity::class.java)
        settle()
        activity.findViewById<View>(R.id.btn_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // first and last name, card number, CVV, address, city, postal code
        assertEquals(List(7) { activity.getString(R.string.obligatory_field_cannot_be_empty) }, errors(activity.window.decorView))
        assertEquals(emptyList<String>(), NewsstandBackend.get().received()
            .filter { it.startsWith("POST /commerce/v2/userpaymentprofiles") && "\"user_id\":$userId," in it })
        assertTrue(!activity.isFinishing)
    }

    /**
     * A signed-in reader replaces the saved card: the card library tokenizes the typed card with the card gateway's
     * stand-in, which knows no card's issuing country, so the app refuses it with its country-of-issuance message.
     */
    @Test
    fun aTypedCardIsTokenizedByTheCardLibraryAndRefusedForItsUnknownIssuingCountry() {
        val graph = app.applicationComponent
        runBlocking {
            graph.authenticationDatabaseRepository().saveUser(UserTable(userId, email))
            graph.commerceApiRepository().addUserPaymentProfile(UserPaymentProfileBodyDto(PaymentInfoForm().apply {
                firstName = "Ada"; lastName = "Reader"; countryCode = "US"; city = "Boston"
            }, "saved-card-nonce", null).apply { userId = this@PaymentActivitiesTest.userId; paymentHandler = "braintree" })
        }
        val activity = start(AddPaymentMethodActivity::class.java)
        settle()
        mapOf(R.id.card_first_name_field to "Ada", R.id.card_last_name_field to "Reader", R.id.card_number_field to "4111111111111111",
            R.id.card_cvv_field to "123", R.id.address_field to "1 Main St", R.id.city_field to "Boston", R.id.zip_post_code_field to "02110")
            .forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }
        activity.findViewById<View>(R.id.btn_save).performClick()
        val deadline = System.currentTimeMillis() + 20_000
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < deadline) settle()

        assertTrue(NewsstandBackend.get().received().any { it.startsWith("POST /braintree/v1/payment_methods/credit_cards") })
        assertEquals(activity.getString(R.string.different_country_dialog_title),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertEquals(emptyList<String>(), NewsstandBackend.get().received()
            .filter { it.startsWith("POST /commerce/v2/userpaymentprofiles") && "saved-card" !in it })
    }

    @Test
    fun restoreSendsThePlayStorePurchasesToTheBackendAndCloses() {
        // A Google Play subscription the backend knows as paid, and the Play Store holding it for this device.
        val token = "play-token-$userId"
        val order = (URL(baseUrl + "commerce/v2/orders").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"user_id":$userId,"country_code":"US","items":[{"product_id":2010}],"google_purchase":{"purchase_token":"$token"}}""".toByteArray()) }
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject["data"].asJsonObject["id"].asInt
        }
        NewsstandBackend.get().markPaid(order)
        ShadowPlayStore.owned["subs"] = listOf(Purchase("""{"productId":"ledger_monthly","purchaseToken":"$token","purchaseTime":${System.currentTimeMillis()},"purchaseState":1}""", ""))

        val activity = start(RestorePurchaseActivity::class.java)
        activity.findViewById<View>(R.id.btn_restore_purchases).performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email))
        val deadline = System.currentTimeMillis() + 30_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) settle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val restores = NewsstandBackend.get().received().filter { it.startsWith("POST /commerce/v2/restore_google_purchases") }
        assertTrue(restores.toString(), restores.any { it.contains(""""product_id":"ledger_monthly","purchase_token":"$token"""") })
    }
}
