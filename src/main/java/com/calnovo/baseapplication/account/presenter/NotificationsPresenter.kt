/*
 * Presenter for the notification preferences list. getItems fetches the stored preferences, maps
 * them into a view object kept in a field, and builds a title plus up to two switches, each
 * present only when its email notification flag is set. Flipping a switch writes the new value
 * into that shared object, sends the whole object back through the mapper and source while a
 * loading indicator shows, and records an analytics action with the new state. getItems must run
 * before any switch is built or toggled, because both read the field it fills.
 */
package com.calnovo.baseapplication.account.presenter

import android.util.SparseArray
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.autodelete.AppStateInteractor
import com.calnovo.baseapplication.autodelete.LibrarySettingsInteractor
import com.calnovo.baseapplication.autodelete.NotificationPreferencesSource
import com.calnovo.baseapplication.common.mapping.NotificationPreferencesMapper
import com.calnovo.baseapplication.library.presentation.contract.NavigationItem
import com.calnovo.baseapplication.user.presentation.view.contract.NavigationListView
import com.calnovo.baseapplication.library.presentation.contract.SwitchNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.TitleSectionNavigationItem
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.settings.presentation.NotificationPreferences
import com.calnovo.core.domain.exception.CalnovoErrorType
import app.coroutine.CoroutineDispatchers
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationsPresenter constructor(
    view: NavigationListView,
    private val resourcesRepository: ResourceProvider,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: AppStateInteractor,
    private val preferencesInteractor: LibrarySettingsInteractor,
    private val calnovoAnalyticsRepository: EventTracker,
    private val notificationPreferencesMapper: NotificationPreferencesMapper,
    private val notificationPreferencesInteractor: NotificationPreferencesSource,
    appNavigator: AppNavigator,
    coroutineDispatchers: CoroutineDispatchers
) : NavigationListPresenter(
    view, appNavigator, configurationRepository, settingsInteractor,
    calnovoAnalyticsRepository, coroutineDispatchers
) {

    private val screenId = R.string.an_screen_notification_preferences

    /**
     * Built once when the presenter is created and reused in every list that getItems returns.
     */
    private val titleSection = TitleSectionNavigationItem(
        resourcesRepository.getFormattedString(R.string.profile_preferences_notifications)
    )

    /**
     * Filled by getItems and then read and changed by both switch items; reading it before the
     * first load throws UninitializedPropertyAccessException.
     */
    private lateinit var notificationPreferences: NotificationPreferences

    /**
     * Returns null when the delivery email flag is off, so listOfNotNull in getItems leaves this
     * switch out; when present, the switch starts at the stored delivery value.
     */
    private fun newIssuesNotificationsItem(): NavigationItem? {
        return if (preferencesInteractor.getHasDeliveryEmailNotification()) {
            SwitchNavigationItem(
                resourcesRepository
                    .getFormattedString(R.string.profile_preferences_notifications_new_issue_title),
                resourcesRepository.getFormattedString(
                    R.string.profile_preferences_notifications_new_issue_description
                ),
                { isSwitchOn ->
                    notificationPreferences.allowDeliveryNotification = isSwitchOn
                    // Saves the full preferences object, so the marketing value loaded earlier is
                    // sent along unchanged.
                    updateNotificationPreferences()
                    trackAction(R.string.an_action_change_delivery_notifications, isSwitchOn)
                },
                notificationPreferences.allowDeliveryNotification
            )
        } else {
            null
        }
    }

    private fun trackAction(actionResId: Int, isChecked: Boolean) {
        // The single entry maps the changed-to parameter to "true" or "false"; turning a switch
        // off sends "false".
        val sparseArray = SparseArray<String>()
        sparseArray.put(R.string.an_param_changed_to, isChecked.toString())
        calnovoAnalyticsRepository.trackAction(actionResId, sparseArray)
    }

    private fun updateNotificationPreferences() {
        // The indicator is hidden again in both onSuccess and onError.
        view.showLoading()
        runTask(
            {
                val dto = notificationPreferencesMapper
                    .mapToNotificationPreferencesDto(notificationPreferences)
                notificationPreferencesInteractor.setNotificationPreferences(dto)
            },
            onSuccess = {
                view.hideLoading()
            },
            onError = {
                view.hideLoading()
                if (it is CalnovoErrorType.NetworkError) {
                    view.onNetworkError()
                } else {
                    view.onUnexpectedError()
                }
            }
        )
    }

    private fun marketingNotificationsItem(): NavigationItem? {
        return if (preferencesInteractor.getHasMarketingEmailNotification()) {
            SwitchNavigationItem(
                resourcesRepository
                    .getFormattedString(
                        R.string.profile_preferences_notifications_marketing_title
                    ),
                resourcesRepository.getFormattedString(
                    R.string
                        .profile_preferences_notifications_marketing_description
                ),
                { isSwitchOn ->
                    notificationPreferences.allowMarketingNotification = isSwitchOn
                    // Same order as the delivery switch: the save is requested first, and the
                    // action is tracked right after that call.
                    updateNotificationPreferences()
                    trackAction(R.string.an_action_change_marketing_notifications, isSwitchOn)
                },
                notificationPreferences.allowMarketingNotification
            )
        } else {
            null
        }
    }

    override suspend fun getItems(): List<NavigationItem> {
        // The view calls switch to the main dispatcher because this suspend function runs inside
        // the base class task. If the fetch or the mapping throws, the hideLoading line below is
        // skipped, and the base onError hides the indicator instead.
        withContext(Dispatchers.Main) { view.showLoading() }
        val dtoNotificationPreferences = notificationPreferencesInteractor.getNotificationPreferences()
        notificationPreferences =
            notificationPreferencesMapper.mapToNotificationPreferencesView(
                dtoNotificationPreferences
            )
        withContext(Dispatchers.Main) { view.hideLoading() }

        // For example, with the delivery flag on and the marketing flag off, this returns two
        // items: the title followed by the delivery switch.
        return listOfNotNull(
            titleSection,
            newIssuesNotificationsItem(),
            marketingNotificationsItem()
        )
    }

    override fun getScreenId(): Int? = screenId
}
