/*
 * Runs the forgot-password and change-password presenters end to end against a local
 * NewsstandBackend over HTTP. Each view is replaced by a reflection proxy that records its calls
 * as strings. An account is first created through the NewsstandsApi sign-up, then a presenter
 * action starts, and awaitAnswer waits until the proxy records exactly one answer. That recorded
 * string is what each test asserts on. Unconfined dispatchers run the presenter's coroutine steps
 * on the calling thread until they first suspend.
 */
package com.calnovo.baseapplication.password

import android.app.Application
import app.auth.service.AuthenticationServiceImpl
import app.coroutine.CoroutineDispatchers
import app.network.ServicesRetrofitAdapter
import app.resources.ResourceStringProvider
import backend.NewsstandBackend
import com.calnovo.baseapplication.account.presenter.ChangePasswordPresenter
import com.calnovo.baseapplication.account.presenter.ForgotPasswordPresenterImpl
import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordView
import com.calnovo.baseapplication.fake
import com.calnovo.baseapplication.forgotpassword.ZenithForgotPasswordInteractorImpl
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordView
import com.calnovo.core.data.model.validate
import com.calnovo.database_app.model.dao.UserTable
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
 * The forgot-password and change-password presenters reach the stand-in backend through the
 * Zenith account service: a reset is asked for a known e-mail only, and a changed password is the
 * one that signs in afterwards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val baseUrl = NewsstandBackend.start()
    /**
     * The list is synchronized because view calls can come from the network's threads while
     * awaitAnswer reads it on the test thread.
     */
    private val calls = Collections.synchronizedList(mutableListOf<String>())
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    /**
     * Every view method returns null. showLoading, hideLoading and clearInputFieldsError are
     * dropped, so only the presenter's answer is kept, written as the method name followed by its
     * arguments, joined by spaces.
     */
    private inline fun <reified T> view(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        if (method.name != "showLoading" && method.name != "hideLoading" && method.name != "clearInputFieldsError") {
            calls += (listOf(method.name) + args.orEmpty()).joinToString(" ")
        }
        null
    } as T

    private val accounts by lazy {
        // The SDK is set up once per process. A failing sdk() is taken to mean it is not
        // initialized yet, so later tests in the same JVM reuse the first set-up.
        if (runCatching { CalnovoPro.sdk() }.isFailure) CalnovoPro.initialize(app,
            CalnovoApiConfiguration("client", "secret", 1, 5, 7), CalnovoConfiguration.Builder(app).allowMobileDataDownloads(true).build())
        AuthenticationServiceImpl(ServicesRetrofitAdapter(baseUrl, fake("log" to { _ -> Unit }), app), 1, 1, 1)
    }

    private fun awaitAnswer(action: () -> Unit): String {
        calls.clear()
        action()
        val until = System.currentTimeMillis() + 20_000
        // Polls every 50 ms for at most 20 seconds. single() then fails both when no answer
        // arrived and when more than one was recorded.
        while (calls.isEmpty() && System.currentTimeMillis() < until) Thread.sleep(50)
        return calls.single()
    }

    /**
     * Creates the account directly through the backend's sign-up endpoint, with the password
     * secret, so the presenters below work with a known e-mail.
     */
    private fun signUp(email: String) = runBlocking {
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
            .create(NewsstandsApi::class.java).signUpUser(SignUpRequestDto(1, 1, email, "secret", false, 1)).validate()
    }

    @Test
    fun aResetIsAskedForAKnownEmailOnly() {
        signUp("grace@example.com")
        val presenter = ForgotPasswordPresenterImpl(view<ForgotPasswordView>(),
            ZenithForgotPasswordInteractorImpl(accounts, fake("trackAction" to { _ -> Unit })), dispatchers)
        assertEquals("onSuccess", awaitAnswer { presenter.forgotPasswordProcess("grace@example.com") })
        val refused = awaitAnswer { presenter.forgotPasswordProcess("nobody@example.com") }
        // The recorded string starts with the method name and ends with its last argument. This
        // checks the failure's kind at the front and the backend's message at the end.
        assertEquals(true, refused.startsWith("onAuthenticationFailed") && refused.endsWith("No account with this email"))
    }

    @Test
    fun aChangedPasswordIsTheOneThatSignsIn() {
        signUp("alan@example.com")
        val saved = mutableListOf<Any?>()
        val interactor = ChangePasswordInteractorImpl(accounts,
            fake("getUser" to { _ -> UserTable(email = "alan@example.com") }, "saveUser" to { args -> saved.add(args[0]) }),
            fake("trackAction" to { _ -> Unit }))
        val presenter = ChangePasswordPresenter(view<ChangePasswordView>(), interactor, ResourceStringProvider(app.resources),
            fake("closeScreen" to { _ -> Unit }), dispatchers)
        // A confirmation that differs from the new password is answered with passwordsMismatch.
        // The next call with the same presenter then goes on to change the password.
        assertEquals("passwordsMismatch", awaitAnswer { presenter.changePasswordProcess("secret", "newsecret", "other") })
        assertEquals("notifySuccess", awaitAnswer { presenter.changePasswordProcess("secret", "newsecret", "newsecret") })
        assertEquals("alan@example.com", (saved.single() as UserTable).email)
        // Signing in with the new password shows the backend stored it, not only that the local
        // user row was saved.
        assertEquals("alan@example.com", runBlocking { accounts.signIn("alan@example.com", "newsecret") }.email)
    }
}
