package com.calnovo.baseapplication.home

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.util.SparseArray
import app.config.resources.AppResourceConfig
import app.coroutine.CoroutineDispatchers
import app.resources.ResourceStringProvider
import com.calnovo.baseapplication.home.banner.BannerListSection
import com.calnovo.baseapplication.home.banner.CategoryListSection
import com.calnovo.baseapplication.home.presentation.presenter.StorefrontPresenter
import com.calnovo.baseapplication.issues.StorefrontItem
import com.calnovo.baseapplication.navigation.ActivityNavigator
import com.calnovo.baseapplication.storefront.StorefrontView
import com.calnovo.core.domain.exception.CalnovoErrorType
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The storefront presenter fills the view with the storefront, then with its conditional version,
 * and tells a network failure from any other.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorefrontPresenterTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = mutableListOf<Any?>()

    /** Records each call with its argument; these collaborators are screens and services. */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, args ->
        calls.add(listOfNotNull(method.name, args?.firstOrNull()?.takeIf { it is List<*> }))
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T

    private val plain = listOf<StorefrontItem>(BannerListSection(emptyList()))
    private val conditional = listOf<StorefrontItem>(CategoryListSection(emptyList()))
    private var failure: Throwable? = null

    private val storefront = object : StorefrontRepository {
        override suspend fun getStorefront(): List<StorefrontItem> = failure?.let { throw it } ?: plain
        override suspend fun getStorefrontWithConditions(): List<StorefrontItem>? = conditional
        override fun trackOnCategoryClicked(page: Int, analyticsTrackerKey: SparseArray<String>) = Unit
        override fun trackOnViewAllClicked(page: Int, analyticsTrackerKey: SparseArray<String>) = Unit
        override fun trackOnFavoritesClicked(page: Int, analyticsTrackerKey: SparseArray<String>) = Unit
    }

    private val presenter = StorefrontPresenter(
        storefront, recorder<StorefrontView>(), ActivityNavigator(activity), recorder(), recorder(),
        AppResourceConfig(activity.resources, null), recorder(), recorder(),
        CoroutineDispatchers(Dispatchers.Main, Dispatchers.Unconfined, Dispatchers.Unconfined),
        ResourceStringProvider(activity.resources), recorder()
    )

    private fun load() {
        presenter.loadStorefront()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheStorefrontThenItsConditionalVersion() {
        load()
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
        assertEquals(
            listOf("showGhostMode", "hideLoading", "onNetworkError", "showGhostMode", "hideLoading", "onUnexpectedError"),
            calls.map { (it as List<*>).first() }
        )
    }
}
