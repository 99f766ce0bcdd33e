/*
 * Completes a sign-in from a backend user response: the converted user is saved, the issue reader
 * is signed in with the user id, and preferences record the id, USER auth state and sign-in type.
 * Both analytics trackers then receive the same id.
 */
package com.calnovo.baseapplication.signin

import app.paywall.config.user.AuthState
import app.paywall.config.user.UserPreferences
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.analytics.Tracker
import com.calnovo.baseapplication.domain.mapper.convertUserResponseDto
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor
import com.calnovo.services.model.response.UserResponseDto

open class CommonSignInInteractorImpl constructor(
    protected var authenticationDatabaseRepository: UserStore,
    protected var userManagerRepository: UserPreferences,
    protected var newsstandsDatabaseRepository: LibraryIssueStore,
    private val calnovoSdkInteractor: IssueReader,
    private val calnovoAnalyticsRepository: EventTracker,
    private val analyticsTrackerManager: Tracker
) : CommonSignInInteractor {

    /**
     * The steps run in order. If any call throws, the later steps are skipped, so the user can be
     * stored while preferences and analytics stay unchanged.
     */
    override suspend fun decorateSignIn(userResponse: UserResponseDto, signInType: String) {
        val userDto = convertUserResponseDto(userResponse)
        authenticationDatabaseRepository.saveUser(userDto)
        calnovoSdkInteractor.signIn(userResponse.id)
        userManagerRepository.setUserId(userResponse.id)
        userManagerRepository.setAuthState(AuthState.USER)
        userManagerRepository.setAnalyticsSignInType(signInType)

        calnovoAnalyticsRepository.setUserId(userResponse.id)
        analyticsTrackerManager.login(userResponse.id)
    }
}
