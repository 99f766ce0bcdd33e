/*
 * Changes the password by calling AccountApi.registerUser with the stored user's email and the new
 * password pair. It converts the response, saves it back into UserStore and then tracks an
 * analytics action.
 */
package com.calnovo.baseapplication.password

import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.domain.mapper.convertUserResponseDto
import app.library.store.UserStore
import app.network.api.AccountApi

class ChangePasswordInteractorImpl(
    private val authenticationService: AccountApi,
    private val authenticationDatabaseRepository: UserStore,
    private val calnovoAnalyticsRepository: EventTracker
) : ChangePasswordInteractor {

    override suspend fun changePassword(password: String, passwordConfirmation: String) {
        // If no user is stored, an empty email is sent instead of stopping.
        val userDb = authenticationDatabaseRepository.getUser()
        val authenticationResponseDto = authenticationService.registerUser(
            userDb?.email ?: "", password, passwordConfirmation
        )
        val updatedUser = convertUserResponseDto(authenticationResponseDto)

        // Replaces the stored user with the converted response. Saving and tracking are skipped if
        // registerUser or the conversion throws.
        authenticationDatabaseRepository.saveUser(updatedUser)
        trackingActionChangePassword()
    }

    override fun passwordValidationRule() = R.string.password_rule

    /**
     * Plain string equality, so the check is case-sensitive and does no trimming.
     */
    override fun matchPasswords(password: String, passwordConfirmation: String) =
        password == passwordConfirmation

    private fun trackingActionChangePassword() {
        calnovoAnalyticsRepository.trackAction(R.string.an_action_change_password)
    }
}
