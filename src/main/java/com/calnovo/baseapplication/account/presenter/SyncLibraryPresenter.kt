/*
 * Handles navigation choices from the library sync screen: opening help, jumping to the library
 * tab, and starting a sync. Help and sync both check internet connectivity and report a network
 * error to the view when offline. Help first fetches device metadata in a background task, then
 * passes it along with string, array and bool resource ids to the support navigator.
 */
package com.calnovo.baseapplication.account.presenter

import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager
import com.sew.news.R
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.autodelete.AppStateInteractor
import com.calnovo.baseapplication.library.presentation.contract.NavigationListener
import com.calnovo.baseapplication.library.presentation.contract.SyncEventListener
import com.calnovo.baseapplication.strings.SupportNavigator

class SyncLibraryPresenter(
    private val view: SyncEventListener,
    private val settingsInteractor: AppStateInteractor,
    private val appNav: AppNavigator,
    private val zendeskNav: SupportNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskManager(), NavigationListener {

    override fun goToFaqsAndHelp() {
        runTask(
            block = {
                settingsInteractor.getDeviceMetadata()
            },
            onSuccess = { metadata ->
                if (settingsInteractor.isConnectedToInternet()) {
                    // Connectivity is checked only after the metadata fetch finishes, so it
                    // reflects the state at that moment, not when the click happened.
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
                    view.onNetworkError()
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    override fun goToLibrary() {
        appNav.navigateToHomeAndSelectLibraryTab(1008)
    }

    override fun startLibrarySync() {
        // Unlike help, this check runs directly on the call, before any service is launched.
        if (settingsInteractor.isConnectedToInternet()) {
            view.launchSyncService()
        } else {
            view.onNetworkError()
        }
    }
}
