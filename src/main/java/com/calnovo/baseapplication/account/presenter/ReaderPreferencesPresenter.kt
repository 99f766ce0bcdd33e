/*
 * Backs the reader preferences screen with a section title, a switch for thumbnail navigation and
 * a drop-down for the default reading mode. All three items are built once, when the presenter is
 * created. Toggling the switch or picking an option writes straight to the library settings
 * interactor. The drop-down options come from the interactor's list of mode names, and the chosen
 * option value is mapped back to a ReadMode before it is saved.
 */
package com.calnovo.baseapplication.account.presenter

import app.coroutine.CoroutineDispatchers
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.autodelete.AppStateInteractor
import com.calnovo.baseapplication.autodelete.LibrarySettingsInteractor
import com.calnovo.baseapplication.library.presentation.contract.DropDownNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationOption
import com.calnovo.baseapplication.library.presentation.contract.NavigationView2
import com.calnovo.baseapplication.library.presentation.contract.SwitchNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.TitleSectionNavigationItem
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

class ReaderPreferencesPresenter(
    view: NavigationView2,
    private val resourcesRepository: ResourceProvider,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: AppStateInteractor,
    calnovoAnalyticsRepository: EventTracker,
    appNavigator: AppNavigator,
    private val preferencesInteractor: LibrarySettingsInteractor,
    coroutineDispatchers: CoroutineDispatchers
) : NavigationListPresenter(
    view, appNavigator, configurationRepository, settingsInteractor, calnovoAnalyticsRepository, coroutineDispatchers
) {
    /**
     * This string resource id identifies the screen to the base presenter.
     */
    override fun getScreenId(): Int = R.string.an_screen_reader_preferences

    companion object {
        /**
         * These are the mode names as the interactor reports them; the text mode is reported as
         * html.
         */
        private const val PDF = "pdf"
        private const val TEXT = "html"
    }

    /**
     * Only recognized names become options, in the interactor's order: for [html, other, pdf] the
     * list holds text and then PDF. If no name matches, the drop-down has no options. Although it
     * is lazy, it is read during construction, when defaultReadingMode is initialized below.
     */
    private val defaultReadingModeOptions by lazy {
        preferencesInteractor.getReadingModes().mapNotNull {
            when (it) {
                PDF -> NavigationOption(resourcesRepository.getFormattedString(R.string.pdf_reading_mode), ReadMode.PDF.value)
                TEXT -> NavigationOption(resourcesRepository.getFormattedString(R.string.text_reading_mode), ReadMode.TEXT.value)
                else -> null
            }
        }
    }

    private val titleSection = TitleSectionNavigationItem(resourcesRepository.getFormattedString(R.string.profile_preferences_reader))

    /**
     * The starting status is read from the interactor once, when the presenter is built.
     */
    private val thumbNav = SwitchNavigationItem(
        title = resourcesRepository.getFormattedString(R.string.profile_preferences_reader_thumbnail_title),
        subtitle = resourcesRepository.getFormattedString(R.string.profile_preferences_peader_thumbnail_description),
        onCheck = { option -> preferencesInteractor.saveEnableThumbnailNavigation(option) },
        status = preferencesInteractor.getEnableThumbnailNavigation()
    )

    /**
     * Option values are ReadMode values, so the chosen Int goes through mapOptionToReadMode before
     * it is saved. chosenOption is likewise read once, at construction.
     */
    private val defaultReadingMode = DropDownNavigationItem(
        title = resourcesRepository.getFormattedString(R.string.profile_preferences_reader_reading_mode_title),
        subtitle = resourcesRepository.getFormattedString(R.string.profile_preferences_reader_reading_mode_description),
        onChange = { option -> preferencesInteractor.saveDefaultReadingMode(mapOptionToReadMode(option)) },
        options = defaultReadingModeOptions,
        chosenOption = preferencesInteractor.getDefaultReadingMode()
    )

    /**
     * Each call returns a new list, but it reuses the same three item instances, in display order.
     */
    override suspend fun getItems(): List<NavigationItem> {
        return mutableListOf(titleSection, thumbNav, defaultReadingMode)
    }

    // Unknown option values fall back to PDF
    private fun mapOptionToReadMode(option: Int): ReadMode {
        // It matches against the same values the options were built from, so a chosen option maps
        // back to its own mode.
        return when (option) {
            ReadMode.PDF.value -> ReadMode.PDF
            ReadMode.TEXT.value -> ReadMode.TEXT
            else -> ReadMode.PDF
        }
    }
}
