/*
 * Hands a new RefreshServiceConnection, built with no arguments, to whatever in the graph requests
 * one.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection
import dagger.Module
import dagger.Provides

@Module
class ConnectivityModule {

    @Provides
    fun provideConnectivityServiceConnection(): RefreshServiceConnection {
        return RefreshServiceConnection()
    }
}
