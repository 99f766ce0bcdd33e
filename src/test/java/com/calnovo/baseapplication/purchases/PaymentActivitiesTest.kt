package com.calnovo.baseapplication.purchases

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import backend.NewsstandBackend
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodActivity
import com.calnovo.core.data.model.validate
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.model.request.SignUpRequestDto
import com.google.android.material.textfield.TextInputLayout
import com.sew.news.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The add-payment-method screen as the app starts it (CalnovoApplication's graph) against the
 * stand-in backend, for a signed-in reader.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CalnovoApplication::class)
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
        assertEquals(emptyList<String>(), NewsstandBackend.get().received().filter { it.startsWith("POST /commerce/v2/userpaymentprofiles") })
        assertTrue(!activity.isFinishing)
    }
}
