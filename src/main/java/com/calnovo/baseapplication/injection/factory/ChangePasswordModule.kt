/*
 * Wires the change-password screen into Dagger by handing back the view given to the constructor
 * and building an interactor from the account API, user store and event tracker. The presenter
 * provider combines that view and interactor with the resource provider, navigator and
 * dispatchers. Dagger fills the presenter's ChangePasswordView and ChangePasswordInteractor
 * parameters from the other two providers in this module, so the view reaches the presenter
 * without any caller passing it again.
 */
package com.calnovo.baseapplication.injection.factory

import app.paywall.config.resources.ResourceProvider
import app.library.store.UserStore
import app.network.api.AccountApi
import app.coroutine.CoroutineDispatchers
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.password.ChangePasswordInteractor
import com.calnovo.baseapplication.password.ChangePasswordInteractorImpl
import com.calnovo.baseapplication.account.presenter.ChangePasswordPresenter
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordPresenter as ChangePasswordPresenterContract
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordView
import dagger.Module
import dagger.Provides

@Module
class ChangePasswordModule internal constructor(private val view: ChangePasswordView) {

    /**
     * The view is fixed per module instance, so each screen needs its own module to get a
     * presenter bound to its own view.
     */
    @Provides
    internal fun provideView() = view

    /**
     * The cast binds the implementation under the ChangePasswordInteractor interface, which is the
     * type the presenter provider's changePasswordInteractor parameter requests.
     */
    @Provides
    internal fun provideChangePasswordUseCase(
        authenticationService: AccountApi,
        authenticationDatabaseRepository: UserStore,
        calnovoAnalyticsRepository: EventTracker
    ) = ChangePasswordInteractorImpl(
        authenticationService,
        authenticationDatabaseRepository,
        calnovoAnalyticsRepository
    ) as ChangePasswordInteractor

    @Provides
    internal fun provideChangePasswordPresenter(
        view: ChangePasswordView,
        changePasswordInteractor: ChangePasswordInteractor,
        resourcesRepository: ResourceProvider,
        navigator: AppNavigator,
        coroutineDispatchers: CoroutineDispatchers
    ): ChangePasswordPresenterContract {
        // The concrete presenter is returned under the contract type imported as
        // ChangePasswordPresenterContract, because two imported types share the simple name
        // ChangePasswordPresenter.
        return ChangePasswordPresenter(
            view,
            changePasswordInteractor,
            resourcesRepository,
            navigator,
            coroutineDispatchers
        )
    }
}
