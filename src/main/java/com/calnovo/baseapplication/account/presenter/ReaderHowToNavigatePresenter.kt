/*
 * Builds the items for a navigation-list screen that explains how to move around the reader. The
 * base NavigationListPresenter receives most constructor arguments unchanged and asks for the
 * items through the suspending getItems. This class keeps only the resource provider and the
 * reader customization interactor. The interactor decides which options appear and in what order,
 * and each option is turned into a clickable item with a formatted title, a subtitle and a
 * drawable icon. The list is rebuilt on every call, so text is looked up again each time.
 */
package com.calnovo.baseapplication.account.presenter

import app.coroutine.CoroutineDispatchers
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.autodelete.AppStateInteractor
import com.calnovo.baseapplication.library.presentation.contract.ClickableNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationIcon
import com.calnovo.baseapplication.library.presentation.contract.NavigationItem
import com.calnovo.baseapplication.user.presentation.view.contract.NavigationListView
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor

class ReaderHowToNavigatePresenter(
    view: NavigationListView,
    private val resourcesRepository: ResourceProvider,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: AppStateInteractor,
    calnovoAnalyticsRepository: EventTracker,
    appNavigator: AppNavigator,
    private val readerCustomizationInteractor: ReaderCustomizationInteractor,
    coroutineDispatchers: CoroutineDispatchers
) : NavigationListPresenter(view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers) {

    /**
     * Returns null, so this screen gives the base presenter no screen id.
     */
    override fun getScreenId(): Int? = null

    /**
     * Mapping keeps the interactor's order one-for-one: a repeated option gives a repeated item,
     * and an empty option list gives an empty screen.
     */
    private fun getHowToNavigateOptions() = readerCustomizationInteractor.getHowToNavigateOptions().map { getHowToNavigateItem(it) }

    /**
     * The when has no else branch, so as an expression it must cover every option. Adding an
     * option to the interactor's type means adding a branch here with its title, description and
     * icon.
     */
    private fun getHowToNavigateItem(option: ReaderCustomizationInteractor.HowToNavigateOption): NavigationItem = when (option) {
        // Each branch resolves its title and description through getFormattedString when the item
        // is built and pairs them with a fixed drawable resource.
        ReaderCustomizationInteractor.HowToNavigateOption.TAP_ON -> ClickableNavigationItem(
            title = resourcesRepository.getFormattedString(R.string.tap_on_title),
            subtitle = resourcesRepository.getFormattedString(R.string.tap_on_description),
            icon = NavigationIcon.DrawableIcon(R.drawable.ic_how_to_nav_tap_on_screen)
        )
        ReaderCustomizationInteractor.HowToNavigateOption.SWIPE -> ClickableNavigationItem(
            title = resourcesRepository.getFormattedString(R.string.swipe_title),
            subtitle = resourcesRepository.getFormattedString(R.string.swipe_desc),
            icon = NavigationIcon.DrawableIcon(R.drawable.ic_how_to_nav_swipe_right_to_left))
        ReaderCustomizationInteractor.HowToNavigateOption.PDF_MODE -> ClickableNavigationItem(
            title = resourcesRepository.getFormattedString(R.string.pdf_mode_title),
            subtitle = resourcesRepository.getFormattedString(R.string.pdf_mode_description),
            icon = NavigationIcon.DrawableIcon(R.drawable.ic_how_to_nav_pdf_mode))
        ReaderCustomizationInteractor.HowToNavigateOption.TEXT_MODE -> ClickableNavigationItem(
            title = resourcesRepository.getFormattedString(R.string.text_mode_title),
            subtitle = resourcesRepository.getFormattedString(R.string.text_mode_description),
            icon = NavigationIcon.DrawableIcon(R.drawable.ic_how_to_nav_text_mode))
        ReaderCustomizationInteractor.HowToNavigateOption.TEXT_TOOLS -> ClickableNavigationItem(
            title = resourcesRepository.getFormattedString(R.string.text_tools_title),
            subtitle = resourcesRepository.getFormattedString(R.string.text_tools_description),
            icon = NavigationIcon.DrawableIcon(R.drawable.ic_how_to_nav_text_tools))
        ReaderCustomizationInteractor.HowToNavigateOption.BOOKMARK -> ClickableNavigationItem(
            title = resourcesRepository.getFormattedString(R.string.bookmark_title),
            subtitle = resourcesRepository.getFormattedString(R.string.bookmark_description),
            icon = NavigationIcon.DrawableIcon(R.drawable.ic_how_to_nav_bookmarks))
        // CONTENT_OVERVIEW takes its text from the pages_overview strings, while its icon is the
        // content overview drawable.
        ReaderCustomizationInteractor.HowToNavigateOption.CONTENT_OVERVIEW -> ClickableNavigationItem(
            title = resourcesRepository.getFormattedString(R.string.pages_overview_title),
            subtitle = resourcesRepository.getFormattedString(R.string.pages_overview_description),
            icon = NavigationIcon.DrawableIcon(R.drawable.ic_how_to_nav_content_overview))
    }

    /**
     * This is the hook the base presenter calls for the list. It returns a new list on every call
     * and does not cache the items or their resolved strings.
     */
    override suspend fun getItems() = getHowToNavigateOptions()
}
