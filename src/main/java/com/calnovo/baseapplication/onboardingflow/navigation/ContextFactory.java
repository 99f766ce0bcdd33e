/*
 * Despite its name, this is a Provider of OnboardingNavigator: each get takes a Context from the
 * wrapped provider and passes it to a new OnboardingNavigator, so every call returns a distinct
 * navigator.
 */
package com.calnovo.baseapplication.onboardingflow.navigation;

import android.content.Context;

import javax.inject.Provider;

public final class ContextFactory implements Provider<OnboardingNavigator> {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {

        this.contextProvider = contextProvider;
    }

    @Override
    public OnboardingNavigator get() {
        return newInstance(contextProvider.get());
    }

    public static ContextFactory create(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static OnboardingNavigator newInstance(Context context) {
        return new OnboardingNavigator(context);
    }
}
