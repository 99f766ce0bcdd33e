/*
 * Drives a real SignInFormPresenter through the Zenith and composed sign-in interactors down to
 * AuthenticationServiceImpl, which calls NewsstandBackend's local server over HTTP. The view is a
 * proxy that logs every call with its arguments into a synchronized list, because the result can
 * be logged from a thread other than the test's, and signInAndWait polls that list until a final
 * callback appears. Preferences are a real SharedPrefsUserStore, so the test can read the user id
 * and logged type that a successful sign-in stores. The account is first created with a direct
 * Retrofit sign-up call.
 */
package com.calnovo.baseapplication.signin

import android.app.Application
import android.content.Context
import app.auth.service.AuthenticationServiceImpl
import app.config.resources.AppResourceConfig
import app.coroutine.CoroutineDispatchers
import app.network.ServicesRetrofitAdapter
import app.paywall.config.user.AuthState
import app.settings.SharedPrefsUserStore
import backend.NewsstandBackend
import com.calnovo.baseapplication.authentication.forgotpassword.SignInView
import com.calnovo.baseapplication.fake
import com.calnovo.baseapplication.user.domain.signin.SignInComposedInteractorImpl
import com.calnovo.baseapplication.user.domain.signin.ZenithSignInInteractorImpl
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInFormPresenter
import com.calnovo.core.data.model.validate
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.model.request.SignUpRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy
import java.util.Collections

/**
 * The sign-in form's presenter signs a reader in against the stand-in backend through the Zenith
 * interactors, and refuses an empty password at once and a wrong one with the backend's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailSignInTest {
    private val app = RuntimeEnvironment.getApplication()
    private val baseUrl = NewsstandBackend.start()
    private val calls = Collections.synchronizedList(mutableListOf<String>())
    /**
     * getSourceScreen is the one call that must return a value; every other call is logged as its
     * name followed by its arguments, such as onAuthenticationFailed and then the message, and
     * returns null.
     */
    private val view = Proxy.newProxyInstance(SignInView::class.java.classLoader, arrayOf(SignInView::class.java)) { _, method, args ->
        if (method.name == "getSourceScreen") "library" else { calls += (listOf(method.name) + args.orEmpty()).joinToString(" "); null }
    } as SignInView
    /**
     * Its own preferences file keeps the user stored here apart from the sign-up test's.
     */
    private val preferences = SharedPrefsUserStore(app.contentResolver,
        app.getSharedPreferences("sign_in", Context.MODE_PRIVATE), AppResourceConfig(app.resources, null))

    private fun presenter(): SignInFormPresenter {
        // A failing sdk() call is taken as not yet initialized, so the SDK is set up once per JVM
        // and later presenters reuse that setup.
        if (runCatching { CalnovoPro.sdk() }.isFailure) CalnovoPro.initialize(app,
            CalnovoApiConfiguration("client", "secret", 1, 5, 7), CalnovoConfiguration.Builder(app).allowMobileDataDownloads(true).build())
        // The adapter points at the same local server the account is created on, so sign-in
        // requests reach that account.
        val accounts = AuthenticationServiceImpl(ServicesRetrofitAdapter(baseUrl, fake("log" to { _ -> Unit }), app), 1, 1, 1)
        val common = CommonSignInInteractorImpl(fake("saveUser" to { _ -> Unit }), preferences, fake(),
            fake("signIn" to { _ -> Unit }), fake("setUserId" to { _ -> Unit }), fake("login" to { _ -> Unit }))
        val signIn = ZenithSignInInteractorImpl(accounts, fake(), common, "sign_in_type_calnovo")
        val composed = SignInComposedInteractorImpl(signIn, fake(), preferences, fake("isStoreEnabled" to { _ -> true }), fake())
        return SignInFormPresenter(view, composed, fake("trackSignInAction" to { _ -> Unit }), fake(), preferences, signIn,
            CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
    }

    private fun signInAndWait(email: String, password: String): String {
        calls.clear()
        // A new presenter for each attempt, so no state carries over between attempts.
        presenter().signInProcess(email, password)
        val until = System.currentTimeMillis() + 20_000
        // Polls every 50 ms for up to 20 seconds until a call starting with on, empty or incorrect
        // is logged; after a timeout the last logged call is returned anyway, so the failing
        // assertion shows how far the attempt got.
        while (calls.toList().none { it.startsWith("on") || it.startsWith("empty") || it.startsWith("incorrect") } && System.currentTimeMillis() < until) Thread.sleep(50)
        return calls.last()
    }

    @Test
    fun theRightPasswordSignsInAndAnEmptyOrWrongOneIsRefusedWithItsMessage() {
        // Creates the account directly on the backend first and keeps its id to compare with the
        // one stored after sign-in.
        val userId = runBlocking {
            Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
                .create(NewsstandsApi::class.java).signUpUser(SignUpRequestDto(1, 1, "ada@example.com", "secret", false, 1)).validate().user.id
        }
        assertEquals("emptyPassword", signInAndWait("ada@example.com", " "))
        // The failure callback carries the backend's message as its last argument, which the next
        // line checks.
        assertEquals("onAuthenticationFailed", signInAndWait("ada@example.com", "wrong").substringBefore(" "))
        assertEquals(true, calls.last().endsWith("Invalid email or password"))
        assertEquals("onSuccess", signInAndWait("ada@example.com", "secret"))
        // Success stores the backend's user id and sets the logged type to a user.
        assertEquals(userId, preferences.getUserId())
        assertEquals(AuthState.USER, preferences.userLoggedType)
    }
}
