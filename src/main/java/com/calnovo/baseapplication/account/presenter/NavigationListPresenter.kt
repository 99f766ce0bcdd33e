/*
 * Base presenter for list screens. When the view is created, it records a screen analytics event
 * and then loads the subclass's getItems through runTask, passing the result to the view. A
 * refresh repeats only the load. Subclasses supply the screen id and the items. They can reuse
 * helpers for the stored user email, a social-account check built from configuration flags,
 * navigation to a named list screen, and click tracking.
 */
package com.calnovo.baseapplication.account.presenter

import android.util.SparseArray
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.autodelete.AppStateInteractor
import com.calnovo.baseapplication.library.presentation.contract.NavigationItem
import com.calnovo.baseapplication.user.presentation.view.contract.NavigationListView
import com.calnovo.baseapplication.library.presentation.contract.ScreenPresenter
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.navigationlist.NavigationListScreen
import com.calnovo.core.domain.exception.CalnovoErrorType
import app.coroutine.CoroutineDispatchers
import app.paywall.config.ConfigurationRepository
import f.k.d.c.tasks.TaskManager

abstract class NavigationListPresenter constructor(
    protected val view: NavigationListView,
    private val appNavigator: AppNavigator,
    private val configurationRepository: ConfigurationRepository,
    private val settingsInteractor: AppStateInteractor,
    private val calnovoAnalyticsRepository: EventTracker,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskManager(), ScreenPresenter {

    /**
     * True only when the store is enabled and both downloads and notifications are disabled; for
     * example, store on, download off and notifications on gives false.
     */
    private val isOnlyGoogleIapSupported: Boolean
        get() =
            configurationRepository.isStoreEnabled() &&
                    !configurationRepository.isDownloadEnabled() &&
                    !configurationRepository.isNotificationsEnabled()

    abstract fun getScreenId(): Int?

    abstract suspend fun getItems(): List<NavigationItem>

    private fun setupItems() {
        // Items reach the view only on success. A failed load leaves the list as it was, ends the
        // loading and shows the error.
        runTask(
            { getItems() },
            onSuccess = { view.setup(it) },
            onError = {
                view.hideLoading()
                if (it is CalnovoErrorType.NetworkError) view.onNetworkError() else view.onUnexpectedError()
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Reads the user information from the settings interactor and returns an empty string when no
     * email is stored, so callers never get null.
     */
    protected suspend fun getEmail(): String {
        val userInformation = settingsInteractor.getUserInformation()
        return userInformation.email ?: ""
    }

    /**
     * True if any of the three checks holds, so the store-only configuration counts even when
     * neither auth provider is present.
     */
    protected fun hasSocialAccount(): Boolean =
        configurationRepository.hasAuth0()
                || isOnlyGoogleIapSupported
                || configurationRepository.hasGigya()

    fun navigateToScreen(title: String, navigationListScreen: NavigationListScreen) {
        appNavigator.navigateToScreen(title, navigationListScreen.name)
    }

    override fun onRefresh() {
        setupItems()
    }

    override fun onViewCreated() {
        trackScreen()
        setupItems()
    }

    override fun trackClick(eventResId: Int, eventParams: SparseArray<String>?) {
        calnovoAnalyticsRepository.trackClick(eventResId, eventParams)
    }

    fun trackScreen() {
        // A screen whose id is null sends no screen event; any other screen is recorded under the
        // an_more string resource with its id.
        getScreenId()?.let { calnovoAnalyticsRepository.trackScreen(R.string.an_more, it) }
    }
}
