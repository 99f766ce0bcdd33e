/*
 * Applies sign-in and sign-out for the SDK user. Signing in stores the user id in the user
 * repository and analytics, then starts the downloader and synchronizes bookmarks in a background
 * task; signing out writes -1 as the user id and stops the downloader. Both tasks run through
 * TaskLauncher with the injected dispatchers, and their failures are only logged, so callers
 * return before the work finishes. API tokens come from the token manager using the OAuth API.
 */
package com.calnovo.sdk

import android.util.Log
import app.coroutine.CoroutineDispatchers
import app.coroutine.TaskLauncher
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.sdk.data.webservice.ApiToken
import com.calnovo.sdk.data.webservice.TokenManager
import com.calnovo.sdk.data.webservice.api.OauthApi
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.repository.UserRepository

private val TAG: String = AuthManager::class.java.name

class AuthManager(private val tokenManager: TokenManager,
                  private val userRepository: UserRepository,
                  private val downloadServiceInteractor: DownloadServiceInteractor,
                  private val oauthApi: OauthApi,
                  private val calnovoAnalyticsRepository: EventTracker,
                  private val bookmarkInteractor: BookmarkInteractor,
                  private val coroutineDispatchers: CoroutineDispatchers) : CalnovoProAuth {

    override fun signIn(userId: Long) {
        userRepository.userId = userId
        calnovoAnalyticsRepository.setUserId(userId)
        // The user id is set before the task starts, so the downloader and the bookmark sync run
        // for the new user.
        signInAction()
    }

    private fun signInAction() {
        // The steps run in order inside one block, so if starting the downloader throws, bookmark
        // sync is skipped and only the message is logged.
        TaskLauncher.launchTask(block = {
            downloadServiceInteractor.startDownloader()
            bookmarkInteractor.syncBookmarks()
        }, onError = {
            Log.e(TAG, it.message ?: "")
        }, dispatchers = coroutineDispatchers)
    }

    override fun signOut() {
        // -1 is the value written as the signed-out user id.
        userRepository.userId = -1
        signOutAction()
    }

    private fun signOutAction() {
        TaskLauncher.launchTask(block = {
            downloadServiceInteractor.stopDownloader()
        }, onError = {
            Log.e(TAG, it.message ?: "")
        }, dispatchers = coroutineDispatchers)
    }

    override fun getApiToken(): ApiToken? = tokenManager.getApiToken(oauthApi)
}
