/*
 * Turns messages logged by a web page's JavaScript console into a sign-in. Only LOG-level messages
 * are mapped by ExternalAuthMapper into an ExternalAuthResponseDto, and a successful parse starts
 * a task that passes the dto to FhSignInInteractor. On success the view is told, and the sign-in
 * is tracked when a source screen is known. Any failure shows the generic unexpected-error text.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signin

import android.util.Log
import android.webkit.ConsoleMessage
import com.sew.news.R
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker
import com.calnovo.baseapplication.user.domain.signin.FhSignInInteractor
import com.calnovo.baseapplication.common.mapping.ExternalAuthMapper
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginPresenter
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginView
import com.calnovo.services.model.response.ExternalAuthResponseDto
import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager
import app.paywall.config.resources.ResourceProvider

internal class FhLoginPresenterImpl(
        private val view: FhLoginView,
        private val resourcesRepository: ResourceProvider,
        private val fhSignInInteractor: FhSignInInteractor,
        private val authenticationTrackerInteractor: AuthAnalyticsTracker,
        private val consoleResponseMapper: ExternalAuthMapper,
        private val coroutineDispatchers: CoroutineDispatchers
) : TaskManager(), FhLoginPresenter {

    override fun handleConsoleMessage(consoleMessage: ConsoleMessage, sourceScreen: String?) {
        // Messages at any other level, such as ERROR or WARNING, are dropped without a log.
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.LOG) {
            val consoleLogMessage = consoleMessage.message()
            val externalAuthDto = consoleResponseMapper.mapToExternalAuthResponse(consoleLogMessage)
            // A null from the mapper means the message is not an auth response, so only a warning
            // is written and no sign-in starts.
            if (externalAuthDto != null) {
                handleSignIn(externalAuthDto, sourceScreen)
            } else {
                Log.w(FhLoginPresenterTag.TAG, "Can't parse console log message: $consoleMessage")
            }
        }
    }

    /**
     * The exception is never inspected, so every failure gives the same formatted unexpected-error
     * string. A null sourceScreen skips tracking but still reports success.
     */
    private fun handleSignIn(dto: ExternalAuthResponseDto, sourceScreen: String?) {
        runTask(
                block = {
                    fhSignInInteractor.handleSignIn(dto)
                },
                onSuccess = {
                    sourceScreen?.let { source ->
                        authenticationTrackerInteractor.trackSignInAction(source)
                    }
                    view.onLoginSuccess()
                },
                onError = {
                    view.onLoginError(resourcesRepository.getFormattedString(R.string.unexpected_error))
                },
                dispatchers = coroutineDispatchers
        )
    }
}
