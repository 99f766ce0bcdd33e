/*
 * Supplies PreferencesNavigator as a ProfilePresenter built from the issue reader, navigator,
 * resource provider and coroutine dispatchers, all resolved from elsewhere in the component. The
 * binding is unscoped, so Dagger constructs a new presenter for each injection.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.magazine.contract.PreferencesNavigator
import com.calnovo.baseapplication.issue.presentation.presenter.ProfilePresenter
import com.calnovo.baseapplication.navigation.AppNavigator
import app.coroutine.CoroutineDispatchers
import app.paywall.config.resources.ResourceProvider
import dagger.Module
import dagger.Provides

@Module
class ForbiddenDownloadModule {

    @Provides
    internal fun provideForbiddenDownloadPresenter(
        calnovoSdkInteractor: IssueReader,
        navigator: AppNavigator,
        resourcesRepository: ResourceProvider,
        coroutineDispatchers: CoroutineDispatchers
    ): PreferencesNavigator =
        ProfilePresenter(calnovoSdkInteractor, navigator, resourcesRepository, coroutineDispatchers)
}
