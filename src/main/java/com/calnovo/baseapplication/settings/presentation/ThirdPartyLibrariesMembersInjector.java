/*
 * Sets the presenter field of a ThirdPartyLibrariesActivity to a ThirdPartyLibrariesPresenter.
 * injectMembers pulls the value from the stored provider and hands it to the static
 * injectPresenter, which does the one assignment; create only calls the constructor.
 */
package com.calnovo.baseapplication.settings.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdPartyLibrariesMembersInjector
        implements MembersInjector<ThirdPartyLibrariesActivity> {
    private final Provider<ThirdPartyLibrariesPresenter> presenterProvider;

    public ThirdPartyLibrariesMembersInjector(
            Provider<ThirdPartyLibrariesPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ThirdPartyLibrariesActivity instance) {
        // Calls get() anew each time, so injecting twice replaces the earlier presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<ThirdPartyLibrariesActivity> create(
            Provider<ThirdPartyLibrariesPresenter> presenterProvider) {
        return new ThirdPartyLibrariesMembersInjector(presenterProvider);
    }

    public static void injectPresenter(
            ThirdPartyLibrariesActivity instance,
            ThirdPartyLibrariesPresenter presenter) {
        instance.presenter = presenter;
    }
}
