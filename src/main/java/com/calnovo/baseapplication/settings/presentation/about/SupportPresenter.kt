/*
 * Builds the entries of a support menu for a navigation-list screen and returns them in a fixed
 * order from getItems. Each entry is created lazily, so its label and the external-link setting
 * are read on first access. The FAQ and contact-us clicks first load device metadata through
 * runTask on the given dispatchers. On success they check connectivity, or resource and settings
 * flags, and then pass the metadata to the help navigator or the app navigator. When the
 * connection is needed but missing, the view is told of a network error instead.
 */
package com.calnovo.baseapplication.settings.presentation.about

import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.autodelete.AppStateInteractor
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.account.presenter.NavigationListPresenter
import com.calnovo.baseapplication.library.presentation.contract.ClickableNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationView2
import com.calnovo.baseapplication.navigationlist.NavigationListScreen
import com.calnovo.baseapplication.settings.presentation.support.DeviceMetadataMapper
import com.calnovo.baseapplication.strings.SupportNavigator
import app.coroutine.CoroutineDispatchers
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider

class SupportPresenter(
        view: NavigationView2,
        private val configurationRepository: ConfigurationRepository,
        private val resourcesRepository: ResourceProvider,
        private val settingsInteractor: AppStateInteractor,
        private val zendeskNav: SupportNavigator,
        calnovoAnalyticsRepository: EventTracker,
        private val deviceMetadataMapper: DeviceMetadataMapper,
        appNavigator: AppNavigator,
        coroutineDispatchers: CoroutineDispatchers
) : NavigationListPresenter(view, appNavigator, configurationRepository, settingsInteractor, calnovoAnalyticsRepository, coroutineDispatchers) {

    /**
     * The screen id is a string resource id, not a resolved string.
     */
    override fun getScreenId(): Int = R.string.an_screen_support

    /**
     * The label string is read once for the item, and read again on each click as the title for
     * the target screen.
     */
    private val howToNavigateItem: NavigationItem by lazy {
        ClickableNavigationItem(
                resourcesRepository.getFormattedString(R.string.profile_support_howtonavigate),
                onClick = { navigateToScreen(resourcesRepository.getFormattedString(R.string.profile_support_howtonavigate), NavigationListScreen.HOW_TO_NAVIGATE) }
        )
    }

    /**
     * The device metadata is loaded before the connectivity check, so an offline click still runs
     * the metadata task before the error is shown.
     */
    private val faqsItem: NavigationItem by lazy {
        ClickableNavigationItem(
                resourcesRepository.getFormattedString(R.string.profile_support_faq),
                onClick = {
                    runTask(
                            block = { settingsInteractor.getDeviceMetadata() },
                            onSuccess = { metadata ->
                                if (settingsInteractor.isConnectedToInternet()) {
                                    // Resource ids are passed unresolved, together with the loaded
                                    // metadata.
                                    zendeskNav.navigateToHelp(
                                            R.string.zendesk_label,
                                            R.string.zendesk_url,
                                            R.string.application_name,
                                            R.string.zendesk_application_id,
                                            R.string.zendesk_oauth_client_id,
                                            R.array.zendesk_category_list,
                                            R.bool.zendesk_show_contact_us,
                                            metadata
                                    )
                                } else {
                                    // No navigation happens offline; only the view's network-error
                                    // handler runs.
                                    view.onNetworkError()
                                }
                            },
                            dispatchers = coroutineDispatchers
                    )
                }
        )
    }

    // Null when disabled in the configuration; null items are left out of the list.
    private val externalLinkItem: NavigationItem? by lazy {
        // Because of the lazy delegate, the configuration is checked only once, and later changes
        // to it do not add or remove this entry.
        if (configurationRepository.hasExternalUrl()) ClickableNavigationItem(
                resourcesRepository.getFormattedString(R.string.external_url_title),
                onClick = { appNavigator.navigateToExternalUrl(R.string.external_url_title, R.string.external_url) }
        ) else null
    }

    /**
     * Picks one of three routes once the metadata has loaded: the help contact form, a contact-us
     * URL, or an email.
     */
    private val contactUsItem: NavigationItem by lazy {
        ClickableNavigationItem(
                resourcesRepository.getFormattedString(R.string.profile_support_contactus),
                onClick = {
                    runTask(
                            block = { settingsInteractor.getDeviceMetadata() },
                            onSuccess = { metadata ->
                                if (resourcesRepository.getBoolean(R.bool.zendesk_show_contact_us)) {
                                    // Reached only when the show-contact-us boolean resource is
                                    // true; only this route checks connectivity.
                                    if (settingsInteractor.isConnectedToInternet()) {
                                        zendeskNav.navigateToContactUs(
                                                R.string.zendesk_url,
                                                R.string.application_name,
                                                R.string.zendesk_application_id,
                                                R.string.zendesk_oauth_client_id,
                                                metadata
                                        )
                                    } else {
                                        view.onNetworkError()
                                    }
                                } else {
                                    // With the contact form turned off, a configured contact-us
                                    // URL takes priority over email. Neither of these routes
                                    // checks connectivity.
                                    if (settingsInteractor.hasContactUsUrl()) {
                                        // The click is tracked only on the URL route, not on the
                                        // form or email routes.
                                        trackClick(R.string.an_click_contact_us)
                                        // The metadata is turned into query parameters for the
                                        // URL.
                                        appNavigator.navigateToContactUsUrl(
                                                R.string.contact_us_item,
                                                R.string.contact_us_url,
                                                deviceMetadataMapper.mapDeviceMetadataToQueryParams(metadata)
                                        )
                                    } else {
                                        // This is the last fallback, with the metadata mapped into
                                        // the email content.
                                        appNavigator.navigateToContactUsEmail(
                                                R.string.contact_us_email,
                                                R.string.send_email_dialog,
                                                R.string.application_name,
                                                R.string.unexpected_error,
                                                deviceMetadataMapper.mapDeviceMetadataToEmailContent(metadata)
                                        )
                                    }
                                }
                            },
                            dispatchers = coroutineDispatchers
                    )
                }
        )
    }

    /**
     * listOfNotNull drops the external link when it is null. For example, with no external URL the
     * menu has three entries: how to navigate, FAQ and contact us. Building the list reads all
     * four lazy properties.
     */
    override suspend fun getItems() = listOfNotNull(
            howToNavigateItem,
            faqsItem,
            externalLinkItem,
            contactUsItem
    )
}
