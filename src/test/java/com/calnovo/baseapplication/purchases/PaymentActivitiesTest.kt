package com.calnovo.baseapplication.purchases

import android.accounts.AccountManager
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.calnovo.baseapplication.CatalogueScreensTest
import androidx.fragment.app.FragmentActivity
import com.braintreepayments.api.BraintreeFragment
import com.calnovo.baseapplication.StartProgram
import com.calnovo.baseapplication.gigya.util.maskEmail
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.navigation.ActivityNavigator
import com.calnovo.core.data.model.BundleBuilder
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
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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
    }.also {
        app.applicationComponent.userManagerRepository().setUserId(it)
        runBlocking { app.applicationComponent.authenticationDatabaseRepository().saveUser(UserTable(it, email)) }
    }

    companion object {
        /** The app reads the backend's address when it starts, before each test's own lines run; home binds a service. */
        @JvmStatic
        @BeforeClass
        fun startBackend() = CatalogueScreensTest.backend()

        @JvmStatic
        @AfterClass
        fun unbind() = CatalogueScreensTest.unbind()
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
        // once loaded (its card library ready) the form hides its spinner
        until { !activity.findViewById<View>(R.id.progress_bar).isShown }
        activity.findViewById<View>(R.id.btn_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // first and last name, card number, CVV, address, city, postal code
        assertEquals(List(7) { activity.getString(R.string.obligatory_field_cannot_be_empty) }, errors(activity.window.decorView))
        assertEquals(emptyList<String>(), cardProfilesPosted())
        assertTrue(!activity.isFinishing)
        // the PayPal choice swaps the card and billing fields for the PayPal button, which carries its word over its shape
        val paypal = activity.findViewById<View>(R.id.btn_paypal)
        val cardFields = listOf(R.id.card_number_field, R.id.address_field).map { activity.findViewById<View>(it) }
        assertTrue(cardFields.all { it.isShown } && !paypal.isShown)
        activity.findViewById<View>(R.id.radio_paypal).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val word = activity.findViewById<TextView>(R.id.paypal_word)
        assertEquals(activity.getString(R.string.payment_info_paypal), word.text.toString())
        assertTrue(cardFields.none { it.isShown } && paypal.isShown && word.isShown && paypal.height > 0 && word.height == paypal.height && word.width == paypal.width)
    }

    /** Types a card and an address into the form, taps save and runs the app until [done] (at most 30 seconds). */
    private fun saveCard(activity: Activity, number: String, done: () -> Boolean) {
        mapOf(R.id.card_first_name_field to "Ada", R.id.card_last_name_field to "Reader", R.id.card_number_field to number,
            R.id.card_cvv_field to "123", R.id.address_field to "1 Main St", R.id.city_field to "Boston", R.id.zip_post_code_field to "02110")
            .forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }
        activity.findViewById<View>(R.id.btn_save).performClick()
        until(done)
    }

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) settle()
    }

    /** Builds the screen [intent] names, as the system would, and runs it until [done]. */
    private fun build(intent: Intent, done: (Activity) -> Boolean): ActivityController<Activity> {
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        until { done(screen.get()) }
        return screen
    }

    private fun open(intent: Intent, done: (Activity) -> Boolean): Activity = build(intent, done).get()

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shown(activity: Activity, text: String): View? = views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** Taps the shown text (or the row holding it) and returns the screen that tap starts. */
    private fun tap(activity: Activity, text: String): Intent {
        var view = shown(activity, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        until { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** The payment profiles this test's reader has posted from the form. */
    private fun cardProfilesPosted() = NewsstandBackend.get().received()
        .filter { it.startsWith("POST /commerce/v2/userpaymentprofiles") && "\"user_id\":$userId," in it && "saved-card" !in it }

    /** From the launcher to the account tab's payment row: the summary, the form its add button starts, and that form once loaded. */
    private fun addFromTheAccountTab(): Triple<Activity, Intent, ActivityController<Activity>> {
        app.getSharedPreferences("calnovo_user_prefs", Context.MODE_PRIVATE).edit().putBoolean("KEY_HAS_SEEN_ONBOARDING", true).commit()
        open(Intent(Intent.ACTION_MAIN).setComponent(ComponentName(app, StartProgram.SPLASH))) { shadowOf(app).peekNextStartedActivity() != null }
        val home = open(shadowOf(app).nextStartedActivity.putExtra("TAB_MENU_ID_EXTRA", R.id.menu_account)) {
            shown(it, it.getString(R.string.profile_paymentinformation)) != null
        }
        val summary = open(tap(home, home.getString(R.string.profile_paymentinformation))) { shown(it, it.getString(R.string.payment_method_add)) != null }
        val formIntent = tap(summary, summary.getString(R.string.payment_method_add))
        return Triple(summary, formIntent, build(formIntent) { !it.findViewById<View>(R.id.progress_bar).isShown })
    }

    /**
     * From the account tab's payment row, the summary's add button opens the form: a number failing the check is refused
     * by the card gateway and the app shows the refusal's message; the card typed next (of the newsstand's country's
     * range) is saved to the reader's payment profile and the summary shows its brand and last four digits.
     */
    @Test
    fun aCardTypedFromTheAccountTabIsCheckedSavedAndShownInThePaymentSummary() {
        val (summary, formIntent, screen) = addFromTheAccountTab()
        val form = screen.get()

        // the card library's message for a refusal of the input (legacy code 81715), which the app shows as it stands
        saveCard(form, "4111111111111112") { shown(form, "Input is invalid.") != null }
        assertTrue(shown(form, "Input is invalid.") != null)
        assertEquals(emptyList<String>(), cardProfilesPosted())

        saveCard(form, "4111111111111111") { form.isFinishing }
        shadowOf(summary).receiveResult(formIntent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        until { shown(summary, summary.getString(R.string.payment_summary_credit_card, "Visa")) != null }
        assertTrue(shown(summary, summary.getString(R.string.payment_summary_credit_card_mask, "1111")) != null)
    }

    /**
     * Chooses PayPal on [form] and taps its button; the card library opens PayPal's approval page in the device's browser.
     * The test plays that page (an outside service): it sends the browser back to the app's [address] it was given
     * ("return_url" approved, "cancel_url" cancelled) with the agreement's token, and the form comes to the front again.
     */
    private fun approvePayPal(form: ActivityController<Activity>, address: String) {
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https") })
        // PayPal's row offered; its spinner turns only while the approval is out
        assertTrue(form.get().findViewById<View>(R.id.paypal_rl).isShown && !form.get().findViewById<View>(R.id.paypal_progress).isShown)
        form.get().findViewById<View>(R.id.radio_paypal).performClick()
        form.get().findViewById<View>(R.id.btn_paypal).performClick()
        until { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val page = shadowOf(app).nextStartedActivity.data!!
        assertTrue(!form.get().findViewById<View>(R.id.btn_paypal).isShown)
        form.pause()
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(page.getQueryParameter(address)).buildUpon()
            .appendQueryParameter("ba_token", page.getQueryParameter("ba_token")).build()).addCategory(Intent.CATEGORY_BROWSABLE)
        open(back.setComponent(app.packageManager.resolveActivity(back, 0)!!.activityInfo.run { ComponentName(packageName, name) })) { it.isFinishing }
        form.resume()
    }

    /**
     * From the account tab's payment row, PayPal approved: the form shows the payer's e-mail, Save stores the PayPal profile,
     * the summary shows PayPal with it, and an issue's purchase confirmation shows it and, once the test settles the order as
     * the billing side would, goes on to its thank-you page.
     */
    @Test
    fun anApprovedPayPalAgreementIsSavedShownAndPaysForAnIssue() {
        val (summary, formIntent, form) = addFromTheAccountTab()
        approvePayPal(form, "return_url")
        val payer = form.get().findViewById<TextView>(R.id.tv_email_paypal)
        until { payer.isShown && payer.text.toString() == email }
        assertEquals(email, payer.text.toString())
        form.get().findViewById<View>(R.id.btn_save).performClick()
        until { form.get().isFinishing }
        shadowOf(summary).receiveResult(formIntent, shadowOf(form.get()).resultCode, shadowOf(form.get()).resultIntent)
        until { shown(summary, email.maskEmail()) != null }
        assertTrue(shown(summary, summary.getString(R.string.payment_info_paypal)) != null && shown(summary, email.maskEmail()) != null)

        ActivityNavigator(summary).navigateToIssueDetail(null, BundleBuilder("EXTRA_ISSUE_VIEW" to IssueItem(102, 10, "Ledger No. 2", publicationName = "The Morning Ledger")), false)
        val profile = open(shadowOf(app).nextStartedActivity) { shown(it, "$2.99") != null }
        // once loaded (the reader's client token reaching the card library), the confirmation shows PayPal with the e-mail
        val confirmation = open(tap(profile, profile.getString(R.string.buy_button))) {
            (it as FragmentActivity).supportFragmentManager.fragments.any { f -> f is BraintreeFragment } && shown(it, email.maskEmail()) != null
        }
        assertTrue(shown(confirmation, confirmation.getString(R.string.payment_info_paypal)) != null && shown(confirmation, email.maskEmail()) != null)
        confirmation.findViewById<View>(R.id.btn_purchase).performClick()
        until { NewsstandBackend.get().orders(userId).isNotEmpty() }
        NewsstandBackend.get().markPaid(NewsstandBackend.get().orders(userId).single())
        until { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("ThankYouActivity", shadowOf(app).nextStartedActivity.component?.shortClassName?.substringAfterLast('.'))
    }

    /** PayPal's page sends the browser back to the cancel address: the form offers the PayPal button again. */
    @Test
    fun aCancelledPayPalApprovalBringsThePayPalButtonBack() {
        val form = addFromTheAccountTab().third
        approvePayPal(form, "cancel_url")
        until { form.get().findViewById<View>(R.id.btn_paypal).isShown }
        assertTrue(form.get().findViewById<View>(R.id.btn_paypal).isShown && !form.get().findViewById<View>(R.id.paypal_progress).isShown)
    }

    /**
     * A signed-in reader replaces the saved card: the card library tokenizes the typed card with the card gateway's
     * stand-in, whose range is British while the form's country is the saved one (US), so the app refuses it with its
     * country-of-issuance message.
     */
    @Test
    fun aTypedCardIsTokenizedByTheCardLibraryAndRefusedForItsOtherIssuingCountry() {
        val graph = app.applicationComponent
        runBlocking {
            graph.commerceApiRepository().addUserPaymentProfile(UserPaymentProfileBodyDto(PaymentInfoForm().apply {
                firstName = "Ada"; lastName = "Reader"; countryCode = "US"; city = "Boston"
            }, "saved-card-nonce", null).apply { userId = this@PaymentActivitiesTest.userId; paymentHandler = "braintree" })
        }
        val activity = start(AddPaymentMethodActivity::class.java)
        // once loaded (its card library ready) the form hides its spinner
        until { !activity.findViewById<View>(R.id.progress_bar).isShown }
        saveCard(activity, "4005519200000004") { ShadowAlertDialog.getLatestAlertDialog() != null }

        assertTrue(NewsstandBackend.get().received().any { it.startsWith("POST /braintree/graphql") })
        assertEquals(activity.getString(R.string.different_country_dialog_title),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertEquals(emptyList<String>(), cardProfilesPosted())
    }

    @Test
    fun aDeviceOnAPersianLocaleIsRegisteredWithItsDateInLatinDigits() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("fa"))
        try {
            runBlocking { app.applicationComponent.authenticationBackendRepository().registerDevice(email) }
        } finally {
            Locale.setDefault(locale)
        }
        val posted = NewsstandBackend.get().received().single { it.startsWith("POST /identity/v2/devices") && it.contains(email) }
        assertTrue(posted, Regex(""""last_seen_at":"[0-9]{4}-[0-9]{2}-[0-9]{2}T[0-9]{2}:[0-9]{2}:[0-9]{2}[+-][0-9]{4}"""").containsMatchIn(posted))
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
