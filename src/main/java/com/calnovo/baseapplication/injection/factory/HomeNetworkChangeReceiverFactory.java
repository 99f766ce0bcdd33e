/*
 * Hands out the ConnectivityReceiver that HomeNetworkModule builds, with no other dependencies:
 * get() delegates to the static method, which calls the module and fails on a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.connectivity.ConnectivityReceiver;

import javax.inject.Provider;

public final class HomeNetworkChangeReceiverFactory implements Provider {
    private final HomeNetworkModule module;

    public HomeNetworkChangeReceiverFactory(HomeNetworkModule module) {
        this.module = module;
    }

    public static HomeNetworkChangeReceiverFactory create(HomeNetworkModule module) {
        return new HomeNetworkChangeReceiverFactory(module);
    }

    public static ConnectivityReceiver provideHomeNetworkChangeReceiver(HomeNetworkModule instance) {
        ConnectivityReceiver proxyInstance = instance.provideHomeNetworkChangeReceiver();
        // A null from the module raises NullPointerException here instead of being returned.
        Preconditions.checkNotNull(proxyInstance, "Cannot return null from a non-@Nullable @Provides method");
        return proxyInstance;
    }

    @Override
    public ConnectivityReceiver get() {
        // Goes back to the module on every call; whether the same receiver comes back each time is
        // up to the module.
        return provideHomeNetworkChangeReceiver(module);
    }
}
