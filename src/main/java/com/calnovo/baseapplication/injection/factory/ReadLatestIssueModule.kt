/*
 * Provides the read-latest-issue presenter, exposed as HomeNavigationView, built from the
 * ErrorDisplayView given to the module's constructor plus the navigator, issue reader and
 * dispatchers from the component. The same view object is also bound directly, so other injected
 * classes receive that instance.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.baseapplication.base.presentation.view.ErrorDisplayView
import com.calnovo.baseapplication.base.presentation.view.HomeNavigationView
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.presentation.readlatest.ReadLatestIssuePresenter
import com.calnovo.baseapplication.navigation.AppNavigator
import app.coroutine.CoroutineDispatchers
import dagger.Module
import dagger.Provides

@Module
class ReadLatestIssueModule(private val view: ErrorDisplayView) {

    @Provides
    internal fun provideReadLatestIssueDialogPresenter(
        navigator: AppNavigator,
        calnovoSdkInteractor: IssueReader,
        coroutineDispatchers: CoroutineDispatchers
    ): HomeNavigationView =
        ReadLatestIssuePresenter(view, navigator, calnovoSdkInteractor, coroutineDispatchers)

    @Provides
    internal fun provideReadLatestIssueDialogView() = view
}
