/*
 * Puts a SearchResultsPresenter into the presenter field of a SearchResultsFragment; injectMembers
 * draws the presenter from the provider, while the static injectPresenter lets a caller set one
 * directly.
 */
package com.calnovo.baseapplication.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentListMembersInjector implements MembersInjector<SearchResultsFragment> {
    private final Provider<SearchResultsPresenter> presenterProvider;

    public ContentListMembersInjector(Provider<SearchResultsPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SearchResultsFragment instance) {
        // Each call asks the provider anew, so any sharing between fragments depends on its scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<SearchResultsFragment> create(
            Provider<SearchResultsPresenter> presenterProvider) {
        return new ContentListMembersInjector(presenterProvider);
    }

    public static void injectPresenter(
            SearchResultsFragment instance,
            SearchResultsPresenter presenter) {
        instance.presenter = presenter;
    }
}
