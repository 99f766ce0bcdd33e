/*
 * Gives a SearchContainerFragment its SearchCategoriesPresenter through the injectedPresenter
 * field. The injector sits in a different package from the fragment it targets, so that field must
 * be public for this assignment to compile.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment;

import com.calnovo.baseapplication.search.presentation.SearchCategoriesPresenter;
import com.calnovo.baseapplication.search.view.SearchContainerFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchContainerFragmentMembersInjector
        implements MembersInjector<SearchContainerFragment> {
    private final Provider<SearchCategoriesPresenter> injectedPresenterProvider;

    public SearchContainerFragmentMembersInjector(
            Provider<SearchCategoriesPresenter> injectedPresenterProvider) {

        this.injectedPresenterProvider = injectedPresenterProvider;
    }

    @Override
    public void injectMembers(SearchContainerFragment instance) {
        // One provider call is made per injection; if the provider is unscoped, each fragment gets
        // its own presenter.
        injectInjectedPresenter(instance, injectedPresenterProvider.get());
    }

    public static MembersInjector<SearchContainerFragment> create(
            Provider<SearchCategoriesPresenter> injectedPresenterProvider) {
        return new SearchContainerFragmentMembersInjector(injectedPresenterProvider);
    }

    public static void injectInjectedPresenter(
            SearchContainerFragment instance,
            SearchCategoriesPresenter injectedPresenter) {
        // Overwrites any presenter already set.
        instance.injectedPresenter = injectedPresenter;
    }
}
