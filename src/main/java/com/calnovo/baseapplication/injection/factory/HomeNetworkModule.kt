/*
 * Provides a ConnectivityReceiver that wraps the listener given to the module, scoped @PerService
 * so that one receiver instance is reused within that scope.
 */
package com.calnovo.baseapplication.injection.factory

import app.connectivity.ConnectivityListener
import app.connectivity.ConnectivityReceiver
import com.calnovo.sdk.presentation.dagger.PerService
import dagger.Module
import dagger.Provides

@Module
class HomeNetworkModule(private val listener: ConnectivityListener) {

    @PerService
    @Provides
    fun provideHomeNetworkChangeReceiver() = ConnectivityReceiver(listener)
}
