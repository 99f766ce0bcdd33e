/*
 * Supplies the guest-user view contract for the authentication flow. It builds an
 * AuthenticationPresenter from the configuration repository, navigator, guest migration
 * interactor, user preferences and coroutine dispatchers, all resolved from the Dagger graph.
 */
package com.calnovo.baseapplication.injection.factory

import app.coroutine.CoroutineDispatchers
import app.paywall.config.ConfigurationRepository
import app.paywall.config.user.UserPreferences
import com.calnovo.baseapplication.account.presenter.AuthenticationPresenter
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor
import com.calnovo.baseapplication.user.presentation.view.activity.GuestUserView
import dagger.Module
import dagger.Provides

@Module
class AuthenticationModule {
  /**
   * This binding is unscoped, so Dagger runs it for every injection and each consumer gets its own
   * presenter.
   */
  @Provides
  fun provideAuthenticationPresenter(
    configurationRepository: ConfigurationRepository,
    navigator: AppNavigator,
    guestUserMigrationInteractor: GuestUserMigrationInteractor,
    userManagerRepository: UserPreferences,
    coroutineDispatchers: CoroutineDispatchers
  ): GuestUserView {
    return AuthenticationPresenter(
      configurationRepository,
      navigator,
      guestUserMigrationInteractor,
      userManagerRepository,
      coroutineDispatchers
    )
  }
}
