/*
 * Sets the presenter field of a BaseSearchFragment, whatever its type argument T, to a
 * SearchPresenter from the provider. T plays no part in the injection; it only lets one injector
 * class type-check against each parameterized fragment.
 */
package com.calnovo.baseapplication.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentViewMembersInjector<T>
        implements MembersInjector<BaseSearchFragment<T>> {
    private final Provider<SearchPresenter> presenterProvider;

    public ContentViewMembersInjector(Provider<SearchPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BaseSearchFragment<T> instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static <T> MembersInjector<BaseSearchFragment<T>> create(
            Provider<SearchPresenter> presenterProvider) {
        return new ContentViewMembersInjector<T>(presenterProvider);
    }

    public static <T> void injectPresenter(
            BaseSearchFragment<T> instance,
            SearchPresenter presenter) {
        // The presenter is stored as given, with no null check.
        instance.presenter = presenter;
    }
}
