/*
 * Fills the injectedPresenter field of a CategoriesFragment with a CategoriesPresenter taken from
 * a provider, and the static setter holds the one assignment so a caller that already has a
 * presenter can skip the provider.
 */
package com.calnovo.baseapplication.categories;

import com.calnovo.baseapplication.search.presentation.CategoriesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentItemPresenterInjector implements MembersInjector<CategoriesFragment> {
    private final Provider<CategoriesPresenter> injectedPresenterProvider;

    public ContentItemPresenterInjector(Provider<CategoriesPresenter> injectedPresenterProvider) {

        this.injectedPresenterProvider = injectedPresenterProvider;
    }

    @Override
    public void injectMembers(CategoriesFragment instance) {
        // Each call asks the provider again, so whether fragments share a presenter depends on the
        // provider's scope.
        injectInjectedPresenter(instance, injectedPresenterProvider.get());
    }

    public static MembersInjector<CategoriesFragment> create(
            Provider<CategoriesPresenter> injectedPresenterProvider) {
        return new ContentItemPresenterInjector(injectedPresenterProvider);
    }

    public static void injectInjectedPresenter(CategoriesFragment instance,
            CategoriesPresenter injectedPresenter) {
        instance.injectedPresenter = injectedPresenter;
    }
}
