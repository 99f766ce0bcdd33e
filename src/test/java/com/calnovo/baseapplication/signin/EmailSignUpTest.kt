package com.calnovo.baseapplication.signin

import android.app.Application
import android.util.SparseArray
import android.content.Context
import app.auth.service.NewsstandsServiceImpl
import app.config.resources.AppResourceConfig
import app.coroutine.CoroutineDispatchers
import app.network.ServicesRetrofitAdapter
import app.paywall.config.user.AuthState
import app.resources.ResourceStringProvider
import app.settings.SharedPrefsUserStore
import backend.NewsstandBackend
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTrackerImpl
import com.calnovo.baseapplication.authentication.forgotpassword.SignInFormView
import com.calnovo.baseapplication.authentication.gigya.SignUpInteractorImpl
import com.calnovo.baseapplication.fake
import com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpPresenter
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.sdk.TestSdk
import com.sew.news.R
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Collections

/**
 * The sign-up form's presenter creates an account on the stand-in backend through
 * SignUpInteractorImpl; a wrong or empty field is refused before anything is sent, and an e-mail
 * that is already registered is refused with the backend's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailSignUpTest {
    private val app = RuntimeEnvironment.getApplication()
    private val baseUrl = NewsstandBackend.start()
    /**
     * Written from whichever thread resumes the presenter's coroutines, so it is synchronized and
     * always read through toList() snapshots.
     */
    private val calls = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Answers getSourceScreen with "library". Any other method is recorded as its name followed by
     * its arguments, separated by spaces (for example "onAuthenticationFailed Email already
     * registered"), and returns null.
     */
    private val view = Proxy.newProxyInstance(SignInFormView::class.java.classLoader, arrayOf(SignInFormView::class.java)) { _, method, args ->
        if (method.name == "getSourceScreen") "library" else { calls += (listOf(method.name) + args.orEmpty()).joinToString(" "); null }
    } as SignInFormView
    /**
     * A real store over the "sign_up" preferences file, shared by every presenter built in one
     * test, so the user id and login type the interactor writes can be read back afterwards.
     */
    private val preferences = SharedPrefsUserStore(app.contentResolver,
        app.getSharedPreferences("sign_up", Context.MODE_PRIVATE), AppResourceConfig(app.resources, null))
    /**
     * A var because presenter() reads it at each call, so a test can swap in a different tracker
     * before it signs up.
     */
    private var tracker: AuthAnalyticsTracker = fake("trackSignUpAction" to { _ -> Unit })

    private fun presenter(): SignUpPresenter {
        TestSdk.start()
        val newsstands = NewsstandsServiceImpl(ServicesRetrofitAdapter(baseUrl, fake("log" to { _ -> Unit }), app), 1, 1, 1)
        val newsstand = NewsstandInfoDdo(1, 1, 1, "News", "news", 1, "USD", "en_US", "en")
        // The last argument is the sign-up type that the analytics test expects to find in the
        // tracked parameter.
        val signUp = SignUpInteractorImpl(newsstands, fake("saveUser" to { _ -> Unit }), fake(),
            fake("getCurrentNewsstand" to { _ -> newsstand }), preferences, fake(), fake("signIn" to { _ -> Unit }),
            fake("setUserId" to { _ -> Unit }), fake("login" to { _ -> Unit }), "sign_up_type_calnovo")
        // All three dispatchers are Unconfined, so the presenter's work starts on the calling
        // thread and continues on whichever thread resumes it after the network call; hence the
        // polling below.
        return SignUpPresenter(view, signUp, tracker, fake(),
            ResourceStringProvider(app.resources), fake(),
            CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
    }

    private fun signUpAndWait(email: String, password: String, confirmation: String = password, firstName: String? = null): String {
        calls.clear()
        presenter().signUpProcess(email, password, confirmation, false, "", firstName, null)
        // Prefixes of the view calls that end an attempt: the success and failure callbacks and
        // the field refusals. The first recorded call matching any of them is returned.
        val answers = listOf("on", "incorrect", "passwords", "firstName")
        val until = System.currentTimeMillis() + 20_000
        // Polls every 50 ms for up to 20 seconds; if nothing has matched by then, first() below
        // throws NoSuchElementException.
        while (calls.toList().none { call -> answers.any(call::startsWith) } && System.currentTimeMillis() < until) Thread.sleep(50)
        return calls.toList().first { call -> answers.any(call::startsWith) }
    }

    @Test
    fun anEmailAndPasswordSignUpAndAWrongOrEmptyFieldIsRefused() {
        val email = "new${System.nanoTime()}@example.com"
        assertEquals("incorrectEmail", signUpAndWait("grace@", "secret1"))
        // A blank first name is refused even though the e-mail and password are valid.
        assertEquals("firstNameEmpty", signUpAndWait(email, "secret1", firstName = " "))
        assertEquals("incorrectPasswordFormat", signUpAndWait(email, "abc"))
        assertEquals("passwordsMismatch", signUpAndWait(email, "secret1", "secret2"))

        // Only this attempt passes every check, so it is the one that creates the account.
        assertEquals("onSuccess", signUpAndWait(email, "secret1"))
        assertTrue(preferences.getUserId() > 0)
        assertEquals(AuthState.USER, preferences.userLoggedType)

        // The same e-mail a second time: the backend's refusal arrives as the argument of
        // onAuthenticationFailed, after the method name.
        val refused = signUpAndWait(email, "secret1")
        assertEquals("onAuthenticationFailed", refused.substringBefore(" "))
        assertTrue(refused, refused.endsWith("Email already registered"))
    }

    @Test
    fun aSignUpIsTrackedWithTheSignInTypeItStored() {
        val tracked = Collections.synchronizedList(mutableListOf<String?>())
        tracker = AuthAnalyticsTrackerImpl(preferences,
            fake("trackAction" to { args -> tracked.add((args[1] as SparseArray<*>)[R.string.an_param_sign_in_type] as String?) }))
        assertEquals("onSuccess", signUpAndWait("new${System.nanoTime()}@example.com", "secret1"))
        assertEquals(listOf("sign_up_type_calnovo"), tracked)
    }
}
