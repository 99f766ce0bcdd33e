/*
 * Binds the GigyaAuthPresenter contract to GigyaAuthActionsImpl, built from the navigator and
 * event tracker; the binding is unscoped, so each injection gets a new instance.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.account.presenter.GigyaAuthActionsImpl
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthPresenter
import dagger.Module
import dagger.Provides

@Module
class GigyaAuthModule {
  @Provides
  internal fun provideGigyaAuthPresenter(
    navigator: AppNavigator,
    calnovoAnalyticsRepository: EventTracker
  ): GigyaAuthPresenter = GigyaAuthActionsImpl(navigator, calnovoAnalyticsRepository)
}
