/*
 * Runs the splash start-up checks on SplashInteractorImpl at the same time, each in its own async
 * job in the caller's scope. awaitAll suspends until all five jobs finish and returns one Unit per
 * job, or throws if any job fails.
 */
package com.calnovo.baseapplication.domain3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Runs the start-up checks concurrently and waits for all of them to finish.
 */
internal class CheckInitialDataCoroutine(
    private val splashInteractor: SplashInteractorImpl
) : suspend (CoroutineScope) -> List<Unit> {

    override suspend fun invoke(scope: CoroutineScope): List<Unit> =
        listOf(
            scope.async { splashInteractor.getProjectConfiguration() },
            scope.async { splashInteractor.sendUserLocale() },
            scope.async { splashInteractor.checkMatchedCountry() },
            scope.async {
                // These two calls share one job, so the external-sync check starts only after the
                // remote-id update has returned.
                splashInteractor.updateRemoteIdIfNeeded()
                splashInteractor.checkExternalSyncNeeded()
            },
            scope.async { splashInteractor.checkGuestUserMergeNeeded() }
        ).awaitAll()
}
