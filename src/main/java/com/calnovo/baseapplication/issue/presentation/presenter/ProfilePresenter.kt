/*
 * Opens the download-options preferences screen for the profile. The presenter keeps no state, and
 * only navigator and resourcesRepository are used here; the other constructor values are exposed
 * as public properties.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import app.coroutine.CoroutineDispatchers
import app.paywall.config.resources.ResourceProvider
import com.sew.news.R
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.magazine.contract.PreferencesNavigator
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.navigationlist.NavigationListScreen
import javax.inject.Inject

class ProfilePresenter @Inject constructor(
    val calnovoSdkInteractor: IssueReader,
    val navigator: AppNavigator,
    val resourcesRepository: ResourceProvider,
    val coroutineDispatchers: CoroutineDispatchers
) : PreferencesNavigator {

    override fun openPreferences() {
        // The title comes from the profile_preferences string resource, and the target screen is
        // identified by the name of the DOWNLOAD_OPTIONS enum constant.
        navigator.navigateToScreen((resourcesRepository.getFormattedString(R.string.profile_preferences)),
                NavigationListScreen.DOWNLOAD_OPTIONS.name)
    }
}
