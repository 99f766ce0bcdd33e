/*
 * Creates the presenter for the Zenith sign-in view by joining the app navigator with an event
 * tracker.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.account.presenter.ZenithSignInNavigator
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthPresenter

internal class ZenithAuthModule constructor() {

    internal fun provideZenithAuthPresenter(
        navigator: AppNavigator,
        calnovoAnalyticsRepository: EventTracker
    ): ZenithAuthPresenter {
        // The returned object is a ZenithSignInNavigator, exposed only through the
        // ZenithAuthPresenter type.
        return ZenithSignInNavigator(navigator, calnovoAnalyticsRepository)
    }
}
