/*
 * Drives the partial sign-up screen: it shows or hides extra auth options, records the screen
 * view, and verifies either an account id or an email in the background. Each check shows loading
 * first and hides it in both the error and success callbacks. Failures become an unregistered
 * message, a network error or a generic error. Successful lookups branch on registration status to
 * prefilled sign-up or to sign-in.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signup

import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.authentication.forgotpassword.AuthOptionsView
import com.calnovo.baseapplication.authentication.forgotpassword.AuthPresenter
import com.calnovo.baseapplication.authentication.gigya.UserVerifier
import com.calnovo.baseapplication.signin.AuthConfiguration
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.response.RemoteUserDto
import app.coroutine.CoroutineDispatchers
import app.paywall.config.user.UserPreferences
import f.k.d.c.tasks.TaskManager

class PartialSignUpPresenter(
    private val view: AuthOptionsView,
    private val partialSignUpInteractor: UserVerifier,
    private val userManagerRepository: UserPreferences,
    private val directoryId: Int,
    private val calnovoAnalyticsRepository: EventTracker,
    private val authenticationConfigurationInteractor: AuthConfiguration,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskManager(), AuthPresenter {

    override fun getAuthExtraOptions() {
        // An empty option list hides the extra options area instead of adding nothing to it.
        authenticationConfigurationInteractor.authViewTypeSignUpZenith.run {
            when {
                this.isNotEmpty() -> view.addExtraAuthOptions(this)
                else -> view.hideExtraAuthOptions()
            }
        }
    }

    override fun trackScreen() {
        calnovoAnalyticsRepository.trackScreen(R.string.an_authentication, R.string.an_partial_sign_up)
    }

    override fun validatePartialAccountId(accountId: String) {
        view.showLoading()
        // The account id is verified within the directoryId given at construction, while the email
        // path below uses the stored newsstand id instead.
        runTask({ partialSignUpInteractor.verifyIdentity(directoryId, accountId) }, onError = {
            view.hideLoading()
            handleZenithVerificationException(it)
        }, onSuccess = {
            view.hideLoading()
            handlePartialUser(accountId, it)
        }, dispatchers = coroutineDispatchers)
    }

    override fun validatePartialEmail(email: String) {
        view.showLoading()
        runTask({ partialSignUpInteractor.verifyEmail(userManagerRepository.getNewsstandId(), email) }, onError = {
            view.hideLoading()
            handleZenithVerificationException(it)
        }, onSuccess = {
            view.hideLoading()
            handlePartialEmail(email, it)
        }, dispatchers = coroutineDispatchers)
    }

    private fun handleZenithVerificationException(throwable: Throwable) {
        // Only an ApiError carries a code to inspect; any other failure that is not a network
        // error falls through to the generic error.
        when (throwable) {
            is CalnovoErrorType.ApiError -> {
                with(throwable) {
                    when {
                        // These API codes mean the user is not registered yet
                        zenithCode == "004.008.007" || zenithCode == "002.002.012" ->
                            view.showUnregisteredInfoMessage()
                        else -> view.onUnexpectedError()
                    }
                }
            }
            is CalnovoErrorType.NetworkError -> view.onNetworkError()
            else -> view.onUnexpectedError()
        }
    }

    private fun handlePartialUser(accountId: String, remoteUserDto: RemoteUserDto) =
        when (remoteUserDto.registrationStatus) {
            // Status 0 goes to sign-up, passing the returned email along only when it is not
            // empty; status 1 goes to sign-in with the returned email; any other status changes
            // nothing beyond the loading already hidden.
            0 -> when {
                remoteUserDto.email.isEmpty() ->
                    view.goToSignUpWithPrefilledAccountId(accountId)
                else -> view.goToSignUpWithPrefilledAccountIdAndEmail(accountId, remoteUserDto.email)
            }
            1 -> view.goToSignIn(remoteUserDto.email)
            else -> {
            }
        }

    private fun handlePartialEmail(email: String, remoteUserDto: RemoteUserDto) =
        when (remoteUserDto.registrationStatus) {
            // Unlike the account-id path, both branches reuse the email the user typed rather than
            // one returned by the lookup.
            0 -> view.goToSignUpWithPrefilledEmail(email)
            1 -> view.goToSignIn(email)
            else -> {
            }
        }
}
