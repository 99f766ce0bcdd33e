/*
 * Drives the profile, notification and reader settings presenters against real repositories, a
 * local newsstand backend and a real AuthenticationServiceImpl, with every other collaborator
 * replaced by `fake` stubs. Each presenter gets a dynamic proxy of NavigationView2 that records
 * the name of every method called on it and captures the list passed to `setup`. `await` idles the
 * main looper until the recorded calls appear, and `shown` returns the captured items. The profile
 * and notification tests call `signIn` first, which creates the account on the backend and then
 * signs in through the app's interactors, so the screens read a stored user.
 */
package com.calnovo.baseapplication.account

import android.app.Application
import android.content.Context
import android.os.Looper
import app.auth.service.AuthenticationServiceImpl
import app.config.resources.AppResourceConfig
import app.coroutine.CoroutineDispatchers
import app.database.repository.UserRepositoryImpl
import app.network.ServicesRetrofitAdapter
import app.resources.ResourceStringProvider
import app.settings.SharedPrefsUserStore
import backend.NewsstandBackend
import com.calnovo.baseapplication.account.presenter.NotificationsPresenter
import com.calnovo.baseapplication.account.presenter.ProfilePresenter
import com.calnovo.baseapplication.account.presenter.ReaderPreferencesPresenter
import com.calnovo.baseapplication.autodelete.LibrarySettingsInteractorImpl
import com.calnovo.baseapplication.autodelete.NotificationPreferencesSourceImpl
import com.calnovo.baseapplication.autodelete.SettingsInteractorImpl
import com.calnovo.baseapplication.common.mapping.NotificationPreferencesMapper
import com.calnovo.baseapplication.data.sdk.SharedPreferencesSettingsRepository
import com.calnovo.baseapplication.library.presentation.contract.DropDownNavigationItem
import com.calnovo.baseapplication.fake
import com.calnovo.baseapplication.library.presentation.contract.ClickableNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationView2
import com.calnovo.baseapplication.library.presentation.contract.SwitchNavigationItem
import com.calnovo.baseapplication.signin.CommonSignInInteractorImpl
import com.calnovo.baseapplication.signin.UserProfileInteractorImpl
import com.calnovo.baseapplication.user.domain.signin.ZenithSignInInteractorImpl
import com.calnovo.core.data.model.validate
import com.calnovo.sdk.TestSdk
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.model.request.SignUpRequestDto
import com.sew.news.R
import database.AppDatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy

/**
 * The profile screen shows the signed-in reader's e-mail (and the sign-in entry again after signing
 * out), and the notification screen shows the reader's choices kept by the stand-in backend and
 * stores a changed one there; the reader screen shows the kept thumbnail and reading-mode choices.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets the base URL here; the raw
     * Retrofit client in `signIn` and the service in `accounts` both point at it.
     */
    private val baseUrl = NewsstandBackend.start()
    /**
     * A single preferences store, kept in the "profile" file, is shared by sign-in, the settings
     * interactor and the presenters, so what `signIn` stores is what the screens read.
     */
    private val preferences = SharedPrefsUserStore(app.contentResolver,
        app.getSharedPreferences("profile", Context.MODE_PRIVATE), AppResourceConfig(app.resources, null))
    private val users = UserRepositoryImpl(AppDatabaseHelper(app))
    private val resources = ResourceStringProvider(app.resources)
    /**
     * Each fake lambda ignores its arguments: every optional sign-in, store and follow feature
     * reports off, and two reading modes, "pdf" and "html", are offered.
     */
    private val configuration = fake<app.paywall.config.ConfigurationRepository>(
        "hasAuth0" to { _ -> false }, "hasGigya" to { _ -> false }, "isStoreEnabled" to { _ -> false },
        "hasGiapMigrationInfo" to { _ -> false }, "hasFollowPublication" to { _ -> false }, "hasMultiNewsstand" to { _ -> false },
        "getReadingModes" to { _ -> arrayOf("pdf", "html") })
    private val settings = SettingsInteractorImpl(users, preferences, fake(), fake(), fake(), fake(), configuration, fake())
    /**
     * Unconfined runs coroutine work on the calling thread until its first suspension, then
     * resumes on whichever thread resumed it, so view calls can arrive off the main thread after
     * network replies.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    /**
     * Lazy, so `TestSdk.start()` runs only when a test first needs the service; the reader test
     * never touches it.
     */
    private val accounts by lazy {
        TestSdk.start()
        // The three 1s are the service's projectId, newsstandId and applicationId.
        AuthenticationServiceImpl(ServicesRetrofitAdapter(baseUrl, fake("log" to { _ -> Unit }), app), 1, 1, 1)
    }

    /**
     * The account is created directly through NewsstandsApi with its own Gson Retrofit client;
     * `validate()` throws if sign-up fails, so a test never goes on with no account.
     */
    private fun signIn(email: String) = runBlocking {
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
            .create(NewsstandsApi::class.java).signUpUser(SignUpRequestDto(1, 1, email, "secret", false, 1)).validate()
        // Sign-in then runs through the app's interactor chain, so the repository and preferences
        // end up holding the session.
        val common = CommonSignInInteractorImpl(users, preferences, fake(), fake("signIn" to { _ -> Unit }),
            fake("setUserId" to { _ -> Unit }), fake("login" to { _ -> Unit }))
        ZenithSignInInteractorImpl(accounts, fake(), common, "sign_in_type_calnovo").signIn(email, "secret")
    }

    /**
     * Synchronized because the proxy may be called from network threads while `await` reads it on
     * the test thread; `await` counts over a `toList()` copy.
     */
    private val viewCalls = java.util.Collections.synchronizedList(mutableListOf<String>())

    /** Idles the main looper until the screen's view has been called [count] times with [name]. */
    private fun await(name: String, count: Int = 1) {
        // After 20 s `await` returns without failing, and the test's own assertion reports what
        // went missing.
        val until = System.currentTimeMillis() + 20_000
        while (viewCalls.toList().count { it == name } < count && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    /** What the screen that [start] opens lists, once its items (or the view's call [until]) have come. */
    private fun shown(until: String = "setup", start: (NavigationView2) -> Unit): List<NavigationItem> {
        // Holds the latest list passed to `setup`; it stays null if `setup` never comes.
        var items: List<NavigationItem>? = null
        // Cleared so that `await` counts only the calls made by the screen opened here.
        viewCalls.clear()
        // Every proxied method returns null, which fits view methods that return nothing.
        start(Proxy.newProxyInstance(NavigationView2::class.java.classLoader, arrayOf(NavigationView2::class.java)) { _, method, args ->
            if (method.name == "setup") items = args[0] as List<NavigationItem>
            viewCalls += method.name
            null
        } as NavigationView2)
        await(until)
        // On a timeout without `setup` this returns an empty list.
        return items.orEmpty()
    }

    private fun profile() = shown { view ->
        ProfilePresenter(view, resources, preferences, fake(), configuration, settings, fake(), fake(), fake(), dispatchers).onRefresh()
    }

    private fun notifications(until: String = "setup") = shown(until) { view ->
        NotificationsPresenter(view, resources, configuration, settings,
            fake("getHasDeliveryEmailNotification" to { _ -> true }, "getHasMarketingEmailNotification" to { _ -> true }),
            fake("trackAction" to { _ -> Unit }), NotificationPreferencesMapper(),
            NotificationPreferencesSourceImpl(preferences, accounts, fake(), configuration), fake(), dispatchers).onRefresh()
    }

    @Test
    fun theProfileShowsTheSignedInEmailAndRestorePurchasesAndTheSignInEntryAfterSigningOut() {
        signIn("lin@example.com")
        val items = profile()
        assertEquals("lin@example.com", (items.first() as ClickableNavigationItem).title)
        assertTrue(items.any { (it as? ClickableNavigationItem)?.title == resources.getFormattedString(R.string.profile_restore_purchases) })

        runBlocking {
            UserProfileInteractorImpl(users, preferences,
                fake("flush" to { _ -> Unit }, "setTag" to { _ -> Unit }, "trackAction" to { _ -> Unit }),
                fake("logout" to { _ -> Unit }), fake("clearRecentSearchHistory" to { _ -> Unit }), fake("isUserLogged" to { _ -> false }),
                configuration, fake("reset" to { _ -> Unit }, "signOut" to { _ -> Unit }), fake("hasIssues" to { _ -> false }),
                fake("clearAllShortcuts" to { _ -> Unit }), fake("cleanUpPreferences" to { _ -> true }),
                fake("cleanUpPreferences" to { _ -> true })).logoutUser()
        }
        // After logout the first item goes back to the sign-in entry instead of the e-mail.
        assertEquals(resources.getFormattedString(R.string.profile_signin), (profile().first() as ClickableNavigationItem).title)
    }

    @Test
    fun notificationChoicesAreShownFromTheBackendAndAChangeIsStoredThere() {
        signIn("kim@example.com")
        val switches = notifications().filterIsInstance<SwitchNavigationItem>()
        // A fresh account starts with both switches off.
        assertEquals(listOf(false, false), switches.map { it.status })
        // each row's words say what it does, none only repeats its resource's name
        assertTrue(switches.none { s -> R.string::class.java.fields.any { it.name.startsWith(s.subtitle!!.lowercase().replace(' ', '_')) } })

        // Turning the first switch on sends the change to the backend through the presenter.
        switches.first().onCheck(true)
        // The second `hideLoading` is the one that ends the save; the first ended the initial
        // load.
        await("hideLoading", 2)

        // `notifications()` builds a new presenter that loads from the backend again, so this
        // checks the stored value and not the presenter's memory.
        assertEquals(listOf(true, false), notifications().filterIsInstance<SwitchNavigationItem>().map { it.status })
    }

    @Test
    fun notificationChoicesThatCannotLoadOfflineEndTheLoadingWithTheNetworkError() {
        val backend = NewsstandBackend.get()
        backend.online(false)
        // The wait targets `onNetworkError` because `setup` never comes offline, and the `finally`
        // brings the backend back online even if the wait throws.
        try { notifications(until = "onNetworkError") } finally { backend.online(true) }
        // The exact sequence also proves that no `setup` call happened.
        assertEquals(listOf("showLoading", "hideLoading", "onNetworkError"), viewCalls.toList())
    }

    @Test
    fun readerChoicesAreShownAsKept() {
        // Stands in for the reader's thumbnail setting: the fake's `showThumbnailNavigation`
        // writes it and `enableThumbnailsNavigation` reads it back, so a toggle outlives the
        // presenter.
        var readerThumbnails = true
        val readerSettings = SharedPreferencesSettingsRepository(configuration, app.contentResolver,
            app.getSharedPreferences("reader", Context.MODE_PRIVATE), fake("setDefaultReaderMode" to { _ -> Unit },
                "showThumbnailNavigation" to { args -> readerThumbnails = args[0] as Boolean }))
        val interactor = LibrarySettingsInteractorImpl(preferences, readerSettings, fake("enableThumbnailsNavigation" to { _ -> readerThumbnails }),
            fake("trackAction" to { _ -> Unit }), resources, configuration)
        fun reader() = shown { view ->
            ReaderPreferencesPresenter(view, resources, configuration, settings, fake(), fake(), interactor, dispatchers).onRefresh()
        }
        val shown = reader()
        assertEquals(ReadMode.PDF.value, shown.filterIsInstance<DropDownNavigationItem>().single().chosenOption)
        val thumbnails = shown.filterIsInstance<SwitchNavigationItem>().single().status
        // Both choices are flipped, and a fresh presenter must then read the flipped values back
        // from the repositories.
        shown.filterIsInstance<SwitchNavigationItem>().single().onCheck(!thumbnails)
        shown.filterIsInstance<DropDownNavigationItem>().single().onChange(ReadMode.TEXT.value)

        val reopened = reader()
        assertEquals(!thumbnails, reopened.filterIsInstance<SwitchNavigationItem>().single().status)
        assertEquals(ReadMode.TEXT.value, reopened.filterIsInstance<DropDownNavigationItem>().single().chosenOption)
    }
}
