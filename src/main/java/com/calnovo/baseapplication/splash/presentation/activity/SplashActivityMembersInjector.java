/*
 * Gives a SplashActivity its SplashPresenter: injectMembers reads the provider and passes the
 * result to the static injectPresenter, which stores it in the activity's presenter field.
 */
package com.calnovo.baseapplication.splash.presentation.activity;

import com.calnovo.baseapplication.splash.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<SplashPresenter> presenterProvider;

    public SplashActivityMembersInjector(Provider<SplashPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // Nothing is cached here, so each injection may receive a different presenter, depending
        // on what the provider returns.
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<SplashActivity> create(
            Provider<SplashPresenter> presenterProvider) {
        return new SplashActivityMembersInjector(presenterProvider);
    }

    public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
        instance.presenter = presenter;
    }
}
