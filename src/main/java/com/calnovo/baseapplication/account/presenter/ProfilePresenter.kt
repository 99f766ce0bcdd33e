/*
 * Builds the entries of the profile navigation list from the login state and configuration flags,
 * and handles profile screen analytics for the base list presenter. getItems fills nine fixed
 * slots, leaving some null, and then drops the nulls, so the display order never changes. Most
 * entries are lazy delegates whose factories receive this presenter and read its internal
 * repositories and navigator. The user profile and store entries are built again on each call
 * because their text depends on the current account and newsstand.
 */
package com.calnovo.baseapplication.account.presenter

import app.coroutine.CoroutineDispatchers
import app.paywall.config.ConfigurationRepository
import app.paywall.config.DeviceLocaleProvider
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.autodelete.AppStateInteractor
import com.calnovo.baseapplication.library.presentation.contract.ClickableNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationIcon
import com.calnovo.baseapplication.library.presentation.contract.NavigationItem
import com.calnovo.baseapplication.account.presentation.view.contract.NavigationView
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.navigationlist.NavigationListScreen
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor

class ProfilePresenter(
    view: NavigationView,
    internal val resourcesRepository: ResourceProvider,
    internal val userRepository: UserPreferences,
    private val newsstandsInteractor: NewsstandsInteractor,
    private val configurationRepository: ConfigurationRepository,
    settingsInteractor: AppStateInteractor,
    private val calnovoAnalyticsRepository: EventTracker,
    internal val appNavigator: AppNavigator,
    private val regionsRepository: DeviceLocaleProvider,
    coroutineDispatchers: CoroutineDispatchers
) : NavigationListPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers
) {

    /**
     * The lazy delegate runs its factory only the first time getItems reaches that slot and reuses
     * the item afterwards, so these titles are fixed once built; this entry is reached only while
     * logged out.
     */
    private val signInItem: NavigationItem by lazy(SignInItemFactory(this))

    private val giapMigrationInfoItem: NavigationItem by lazy(GiapMigrationItemFactory(this))

    private val paymentProfileItem: NavigationItem by lazy(SubscriptionsItemFactory(this))

    private val restorePurchasesItem: NavigationItem by lazy(RestorePurchasesItemFactory(this))

    private val favoritesItem: NavigationItem by lazy(FavoritesItemFactory(this, view))

    private val preferencesItem: NavigationItem by lazy(PreferencesItemFactory(this))

    private val supportItem: NavigationItem by lazy(SupportItemFactory(this))

    private val aboutItem: NavigationItem by lazy(AboutClickImpl())

    private var screenId: Int? = null

    override suspend fun getItems(): List<NavigationItem> {
        val isUserLogged = userRepository.isUserLogged()
        // Each slot index fixes a display position, and a null slot is simply left out of the
        // result.
        val items = arrayOfNulls<NavigationItem>(9)
        // Example: a logged-in user with no GIAP migration info, payment allowed, follow enabled
        // and a single newsstand gets profile, payment, favorites, preferences, support, about and
        // restore purchases, which is seven items.
        items.apply {
            set(0, if (!isUserLogged) signInItem else userProfileItem())
            set(1, if (isUserLogged && configurationRepository.hasGiapMigrationInfo()) giapMigrationInfoItem else null)
            set(2, if (isUserLogged && !isOnlyGoogleIapSupported()) paymentProfileItem else null)
            set(3, if (isUserLogged && configurationRepository.hasFollowPublication()) favoritesItem else null)
            set(4, preferencesItem)
            set(5, supportItem)
            set(6, aboutItem)
            set(7, getStoreItem())
            set(8, restorePurchasesItem)
        }

        // Filters out absent entries; a logged-out user gets at most sign-in, preferences,
        // support, about, store and restore purchases.
        return listOfNotNull(*items)
    }

    /**
     * Created anew on every getItems call, so the title follows the account currently signed in.
     */
    private suspend fun userProfileItem(): NavigationItem = ClickableNavigationItem(
        title = getUserProfileItemTitle(),
        icon = NavigationIcon.DrawableIcon(R.drawable.ic_account),
        onClick = AccountAction(this)
    )

    /**
     * Accounts with a social login show the generic localized account label; all others show the
     * value from getEmail.
     */
    private suspend fun getUserProfileItemTitle(): String {
        if (hasSocialAccount()) {
            return resourcesRepository.getString(R.string.profile_account)
        }

        return getEmail()
    }

    /**
     * Returns null unless the configuration has multiple newsstands, and getItems then drops the
     * slot.
     */
    private suspend fun getStoreItem(): NavigationItem? {
        if (configurationRepository.hasMultiNewsstand()) {
            return ClickableNavigationItem(
                title = resourcesRepository.getString(R.string.profile_store),
                subtitle = getNewsstandName(),
                icon = getNewsstandIcon(),
                onClick = InternationalStoreAction(this)
            )
        }

        return null
    }

    /**
     * The current newsstand's locale code is split into country and language, and the
     * regionsRepository result for that pair becomes the ResourceIcon.
     */
    private suspend fun getNewsstandIcon(): NavigationIcon {
        val localeCode = newsstandsInteractor.getCurrentNewsstand().localeCode
        val (country, language) = getCountryAndLanguageCodeFromLocale(localeCode)

        return NavigationIcon
            .ResourceIcon(regionsRepository.compareVersions(country, language))
    }

    private suspend fun getNewsstandName(): String = newsstandsInteractor.getCurrentNewsstand().name

    /**
     * Example: "en_US" splits into ["en", "US"], giving country "US" and language "en". A code
     * with no underscore, such as "en", returns two empty strings, and any parts after the second
     * are ignored.
     */
    private fun getCountryAndLanguageCodeFromLocale(localeCode: String): Pair<String, String> {
        var country = ""
        var language = ""
        if (localeCode.contains("_")) {
            val split = localeCode.split("_".toRegex()).toTypedArray()
            country = split[1]
            language = split[0]
        }

        return Pair(country, language)
    }

    fun trackProfileScreenEvent() {
        calnovoAnalyticsRepository.trackScreen(
            screenNameId = R.string.an_more,
            screenClassId = R.string.an_screen_profile
        )
    }

    override fun getScreenId(): Int? = screenId

    /**
     * Passed to lazy as its initializer, so the About item is built once, on first access.
     */
    private inner class AboutClickImpl : () -> ClickableNavigationItem {
        override fun invoke() = ClickableNavigationItem(
            title = resourcesRepository.getString(R.string.profile_about),
            icon = NavigationIcon.DrawableIcon(R.drawable.ic_info),
            onClick = AboutClickAction()
        )

        private inner class AboutClickAction : () -> Unit {
            // The click is tracked before the ABOUT list screen opens under the localized About
            // title.
            override fun invoke() {
                trackClick(R.string.an_click_about)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_about),
                    NavigationListScreen.ABOUT
                )
            }
        }
    }

    /**
     * True only when the store is enabled and both downloads and notifications are disabled; in
     * that case the payment profile slot stays null.
     */
    private fun isOnlyGoogleIapSupported(): Boolean {
        return configurationRepository.isStoreEnabled() && !configurationRepository.isDownloadEnabled() && !configurationRepository.isNotificationsEnabled()
    }
}
