/*
 * Builds StorefrontPresenter over a StorefrontRepository and many proxy collaborators that all
 * append to calls, with an ActivityNavigator on a Robolectric activity. Dispatchers.Main fills the
 * first slot, so work the presenter posts there runs only when the test idles the main looper,
 * which load does. The tests check the order of view calls for a load, the split between network
 * and other failures, a full load through StorefrontInteractorImpl over NewsstandBackend and a
 * saved newsstand, empty article and recommendation collections, and the banner subscription
 * check.
 */
package com.calnovo.baseapplication.home

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.util.SparseArray
import app.auth.service.NewsstandsServiceImpl
import app.config.resources.AppResourceConfig
import app.coroutine.CoroutineDispatchers
import app.database.repository.LibraryRepositoryImpl
import app.network.ServicesRetrofitAdapter
import app.network.api.AccessApi
import app.paywall.config.user.UserPreferences
import app.resources.ResourceStringProvider
import backend.NewsstandBackend
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.home.banner.ArticleCollection
import com.calnovo.baseapplication.home.banner.BannerListSection
import com.calnovo.baseapplication.home.banner.CategoryListSection
import com.calnovo.baseapplication.home.banner.RecommendationCollection
import com.calnovo.baseapplication.home.presentation.presenter.StorefrontPresenter
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractorImpl
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionBannerValidationInteractorImpl
import com.calnovo.baseapplication.issues.IssueCollection
import com.calnovo.baseapplication.issues.StorefrontItem
import com.calnovo.baseapplication.navigation.ActivityNavigator
import com.calnovo.baseapplication.storefront.StorefrontView
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.database_app.mapper.CategoriesMapper
import com.calnovo.database_app.mapper.NewsstandDatabaseConverter
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.sdk.TestSdk
import com.calnovo.services.model.response.AccessValidationsDto
import com.calnovo.services.model.response.BundleStatus
import database.AppDatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Date

/**
 * The storefront presenter fills the view with the storefront, then with its conditional version,
 * and tells a network failure from any other; through StorefrontInteractorImpl, as StorefrontModule
 * builds it, the storefront is the current newsstand's from the stand-in backend's catalogue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorefrontPresenterTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * All recorders in a test share this list, so its order interleaves calls across
     * collaborators.
     */
    private val calls = mutableListOf<Any?>()

    /** Records each call with its argument; these collaborators are screens and services. */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, args ->
        calls.add(listOfNotNull(method.name, args?.firstOrNull()?.takeIf { it is List<*> }))
        // Boolean methods get false because a null could not be unboxed; every other method gets
        // null, which a method returning another primitive could not unbox.
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T

    /**
     * Two different one-item lists let the assertions tell the plain storefront from the
     * conditional one.
     */
    private val plain = listOf<StorefrontItem>(BannerListSection(emptyList()))
    private val conditional = listOf<StorefrontItem>(CategoryListSection(emptyList()))
    private var failure: Throwable? = null

    private val storefront = object : StorefrontRepository {
        // With failure set, getStorefront throws it, and getStorefrontWithConditions is
        // unaffected.
        override suspend fun getStorefront(): List<StorefrontItem> = failure?.let { throw it } ?: plain
        override suspend fun getStorefrontWithConditions(): List<StorefrontItem>? = conditional
        override fun trackOnCategoryClicked(page: Int, analyticsTrackerKey: SparseArray<String>) = Unit
        override fun trackOnViewAllClicked(page: Int, analyticsTrackerKey: SparseArray<String>) = Unit
        override fun trackOnFavoritesClicked(page: Int, analyticsTrackerKey: SparseArray<String>) = Unit
    }

    /**
     * Only the first slot is Dispatchers.Main; the rest are Unconfined, as in the other tests.
     */
    private fun presenterOn(repository: StorefrontRepository) = StorefrontPresenter(
        repository, recorder<StorefrontView>(), ActivityNavigator(activity), recorder(), recorder(),
        AppResourceConfig(activity.resources, null), recorder(), recorder(),
        CoroutineDispatchers(Dispatchers.Main, Dispatchers.Unconfined, Dispatchers.Unconfined),
        ResourceStringProvider(activity.resources), recorder()
    )
    private val presenter = presenterOn(storefront)

    private fun load() {
        presenter.loadStorefront()
        // Idling runs everything queued on the main looper, so the calls are all recorded when
        // load returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheStorefrontThenItsConditionalVersion() {
        load()
        // Ghost mode is shown once; hideLoading, the lists and the review dialog then follow
        // twice, first for plain and then for conditional.
        assertEquals(
            listOf(
                listOf("showGhostMode"),
                listOf("hideLoading"), listOf("loadStorefrontLists", plain), listOf("showReviewDialogIfAvailable"),
                listOf("hideLoading"), listOf("loadStorefrontLists", conditional), listOf("showReviewDialogIfAvailable")
            ),
            calls
        )
    }

    @Test
    fun aNetworkFailureShowsTheNetworkErrorAndAnyOtherTheUnexpectedOne() {
        failure = CalnovoErrorType.NetworkError()
        load()
        failure = IllegalStateException()
        load()
        // calls builds up across both loads; only names are compared, and no lists are shown after
        // either failure.
        assertEquals(
            listOf("showGhostMode", "hideLoading", "onNetworkError", "showGhostMode", "hideLoading", "onUnexpectedError"),
            calls.map { (it as List<*>).first() }
        )
    }

    @Test
    fun theStorefrontOfTheCurrentNewsstandComesFromTheCatalogue() {
        val app = activity.application
        // The app's HTTP client asks the reader sdk for its token.
        TestSdk.start()
        // The newsstand is saved in the database first so the interactor can read it as the
        // current newsstand.
        val store = LibraryRepositoryImpl(AppDatabaseHelper(app), NewsstandDatabaseConverter())
        runBlocking { store.saveNewsstandInfo(NewsstandInfoDdo(1, 1, 1, "Newsstand", "newsstand", 1, "USD", "en_US", "en")) }
        val service = NewsstandsServiceImpl(ServicesRetrofitAdapter(NewsstandBackend.start(), recorder(), app), 1, 1, 1)
        val interactor = StorefrontInteractorImpl(
            service, recorder(), store, recorder(), recorder(), ResourceStringProvider(activity.resources),
            AppResourceConfig(activity.resources, null), NewsstandsConverter(),
            CategoriesInteractorImpl(service, store, CategoriesMapper()), recorder()
        )
        // This load goes over HTTP on other threads, so it is not done when the looper is idled
        // once.
        presenterOn(interactor).loadStorefront()
        // Polls up to 100 times, sleeping 100 ms and advancing the looper 100 ms each time; if no
        // list appears, firstNotNullOf throws after about ten seconds.
        val shown = (1..100).firstNotNullOf {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Takes the list argument of the first loadStorefrontLists call, or null to keep
            // polling.
            calls.filterIsInstance<List<*>>().firstOrNull { it.first() == "loadStorefrontLists" }?.get(1) as List<*>?
        }
        // the catalogue's issues, then its article list
        assertEquals(listOf("Latest issues", "Free articles"), shown.filterIsInstance<IssueCollection>().map { it.name })
        val issues = shown.filterIsInstance<IssueCollection>().first()
        // The first collection's issues come in catalogue order: 101, 102, 201.
        assertEquals(listOf(101, 102, 201), issues.items.map { it.issueId })
    }

    @Test
    fun articleAndRecommendationListsWithoutContentAreEmpty() {
        // Built with no arguments, both collections hold no items.
        assertEquals(emptyList<Any>(), ArticleCollection().items)
        assertEquals(emptyList<Any>(), RecommendationCollection().items)
    }

    @Test
    fun aReaderWithAnActiveBundleAfterAnInactiveOneIsSubscribedForTheBanners() = runBlocking {
        // Two validations in order: INACTIVE, then ACTIVE.
        val validations = listOf(BundleStatus.INACTIVE, BundleStatus.ACTIVE).map { AccessValidationsDto(1, 1, Date(), it) }
        // Every AccessApi method returns the same list, whichever it is.
        val access = Proxy.newProxyInstance(AccessApi::class.java.classLoader, arrayOf(AccessApi::class.java)) { _, _, _ ->
            validations
        } as AccessApi
        // isUserLogged answers true and every other method answers 7L.
        val user = Proxy.newProxyInstance(UserPreferences::class.java.classLoader, arrayOf(UserPreferences::class.java)) { _, method, _ ->
            if (method.name == "isUserLogged") true else 7L
        } as UserPreferences
        // True shows that the ACTIVE entry counts even though an INACTIVE one comes before it.
        assertTrue(SubscriptionBannerValidationInteractorImpl(recorder(), access, user).hasSubscriptionToProduct(1))
    }
}
