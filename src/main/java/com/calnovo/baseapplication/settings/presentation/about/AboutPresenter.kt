/*
 * Builds the entry list for an about screen and ties each entry's click to an analytics call
 * followed by a navigation call. The clickable items are created once, when the presenter is
 * built, so their titles are fixed at that moment. getItems then decides which entries to return
 * by checking which configuration URLs are non-empty. The version entry keeps a click counter
 * across clicks and uses it to toggle test mode through the app state interactor.
 */
package com.calnovo.baseapplication.settings.presentation.about

import android.util.SparseArray
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.coroutine.CoroutineDispatchers
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker
import com.calnovo.baseapplication.account.presenter.NavigationListPresenter
import com.calnovo.baseapplication.library.presentation.contract.ClickableNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationItem
import com.calnovo.baseapplication.account.presentation.view.contract.NavigationView
import com.calnovo.baseapplication.library.presentation.contract.VersionNavigationItem
import com.calnovo.baseapplication.autodelete.AppStateInteractor
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.settings.presentation.VersionDebugHelper

class AboutPresenter(view: NavigationView,
                     private val configurationRepository: ConfigurationRepository,
                     private val resourcesRepository: ResourceProvider,
                     private val calnovoAnalyticsRepository: EventTracker,
                     private val settingsInteractor: AppStateInteractor,
                     private val authenticationTrackerInteractor: AuthAnalyticsTracker,
                     private val appNavigator: AppNavigator,
                     private val coroutineDispatchers: CoroutineDispatchers,
) : NavigationListPresenter(view, appNavigator, configurationRepository, settingsInteractor, calnovoAnalyticsRepository, coroutineDispatchers) {

    /**
     * Counts version-entry clicks since the last toggle. Only the version entry's click handler
     * changes it, and it goes back to 0 whenever test mode flips.
     */
    private var clicksOnVersion = 0

    /**
     * The click logs the open with the settings source label, then opens the terms page.
     * getTermsOfServiceUrl is read inside the lambda, so the URL is taken at click time, not at
     * construction.
     */
    private val termsAndConditions = ClickableNavigationItem(
        resourcesRepository.getFormattedString(R.string.profile_about_terms_of_service),
    ) {
        trackOpenTermsOfServiceEvent(resourcesRepository.getFormattedString(R.string.an_value_payment_info_source_screen_settings))
        appNavigator.navigateToTermsOfService(R.string.profile_about_terms_of_service, configurationRepository.getTermsOfServiceUrl())
    }

    private val privacyPolicy = ClickableNavigationItem(
        resourcesRepository.getFormattedString(R.string.profile_about_privacy_policy),
    ) {
        trackOpenPrivacyPolicyEvent(resourcesRepository.getFormattedString(R.string.an_value_payment_info_source_screen_settings))
        appNavigator.navigateToPrivacyPolicy(R.string.profile_about_privacy_policy, configurationRepository.getPrivacyPolicyUrl())
    }

    private val thirdParty = ClickableNavigationItem(resourcesRepository.getFormattedString(R.string.profile_about_third_party_libraries)) {
        trackOpenThirdPartiesLibrariesEvent()
        appNavigator.navigateToThirdPartyLibraries()
    }

    /**
     * The title comes from configuration at construction. The click logs an_click_ccpa and
     * navigates with fixed string resource ids for the title and URL, not with configuration
     * values.
     */
    private val ccpa = ClickableNavigationItem(configurationRepository.getCcpaTitle()) {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_ccpa)
        appNavigator.navigateToCCPA(R.string.ccpa_title, R.string.ccpa_url)
    }

    private val doNotSellMyData = ClickableNavigationItem(configurationRepository.getDoNotSellDataTitle()) {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_do_not_sell_data)
        appNavigator.navigateToDoNotSellMyData(R.string.do_not_sell_data_title, R.string.do_not_sell_data_url)
    }

    /**
     * If the view does not implement VersionDebugHelper, the label is an empty string and the show
     * calls in the handler are skipped. The toggle itself still happens.
     */
    private val appVersion = run {
        val version = (view as? VersionDebugHelper)?.getVersion() ?: ""
        VersionNavigationItem(
            version,
            resourcesRepository.getFormattedString(R.string.powered_by_calnovo_pro) + " v1.50.4",
        ) {
            if (clicksOnVersion == 10) { // After ten clicks on the version item, the next click toggles test mode
                if (!settingsInteractor.isTestModeEnabled()) {
                    settingsInteractor.enableTestMode()
                    (view as? VersionDebugHelper)?.showTestModeEnabled()
                } else {
                    settingsInteractor.disableTestMode()
                    (view as? VersionDebugHelper)?.showTestModeDisabled()
                }
                // After the reset, another eleven clicks are needed to flip test mode back: ten
                // clicks raise the counter from 0 to 10, and the eleventh toggles.
                clicksOnVersion = 0
            } else {
                ++clicksOnVersion
            }
        }
    }

    override fun getScreenId(): Int? {
        return R.string.an_screen_about
    }

    /**
     * Each has* check treats a non-empty URL from configuration as the feature being on. They run
     * on every getItems call, so a configuration change shows up the next time the list is built.
     */
    private fun hasCCPA(): Boolean {
        return configurationRepository.getCcpaUrl().isNotEmpty()
    }

    private fun hasCustomPrivacyPolicyUrl(): Boolean {
        return configurationRepository.getCustomPrivacyPolicyUrl().isNotEmpty()
    }

    private fun hasCustomTermsOfServiceUrl(): Boolean {
        return configurationRepository.getTermsAndConditionsUrl().isNotEmpty()
    }

    private fun hasDoNotSellMyData(): Boolean {
        return configurationRepository.getDoNotSellDataUrl().isNotEmpty()
    }

    private fun trackOpenPrivacyPolicyEvent(source: String) {
        val params = SparseArray<String>().apply {
            put(R.string.an_param_source_screen, source)
        }
        calnovoAnalyticsRepository.trackClick(R.string.an_click_privacy_policy, params)
    }

    /**
     * Unlike the privacy and third-party events, this event goes through the authentication
     * tracker. Both source-screen events pass the label in a SparseArray keyed by the
     * an_param_source_screen resource id.
     */
    private fun trackOpenTermsOfServiceEvent(source: String) {
        val params = SparseArray<String>().apply {
            put(R.string.an_param_source_screen, source)
        }
        authenticationTrackerInteractor.trackClickOnConditionsLink(R.string.an_click_terms_and_conditions, params)
    }

    private fun trackOpenThirdPartiesLibrariesEvent() {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_third_parties_licenses)
    }

    override suspend fun getItems(): List<NavigationItem> {
        val items = mutableListOf<NavigationItem>()
        // Custom URLs act as a filter: if either is set, only the ones that are set are shown; if
        // neither is set, both entries appear. For example, with only a privacy URL set, the list
        // is privacy policy, third-party libraries, any optional entries, and the version entry,
        // which is always added last.
        if (hasCustomTermsOfServiceUrl() || hasCustomPrivacyPolicyUrl()) {
            if (hasCustomTermsOfServiceUrl()) items.add(termsAndConditions)
            if (hasCustomPrivacyPolicyUrl()) items.add(privacyPolicy)
        } else {
            items.add(termsAndConditions)
            items.add(privacyPolicy)
        }
        items.add(thirdParty)
        if (hasCCPA()) items.add(ccpa)
        if (hasDoNotSellMyData()) items.add(doNotSellMyData)
        items.add(appVersion)
        return items
    }
}
