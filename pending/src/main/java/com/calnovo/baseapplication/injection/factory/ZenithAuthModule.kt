package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.account.presentation.presenter.ZenithAuthPresenterImpl
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthPresenter

/**
 * Holds no state; each call creates a new presenter.
 */
internal class ZenithAuthModule constructor() {

    internal fun provideZenithAuthPresenter(
        navigator: AppNavigator,
        calnovoAnalyticsRepository: EventTracker
    ): ZenithAuthPresenter {
        return ZenithAuthPresenterImpl(navigator, calnovoAnalyticsRepository)
    }
}
