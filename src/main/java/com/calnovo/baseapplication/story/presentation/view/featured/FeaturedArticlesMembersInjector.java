/*
 * Fills the featuredArticlesPresenter field of a FeaturedArticlesFragment, whose type is
 * FeaturedArticlesView, with an object from the provider. injectMembers fetches the value and
 * passes it to the static setter, which can also be called on its own with a ready instance to
 * bypass the provider.
 */
package com.calnovo.baseapplication.story.presentation.view.featured;

import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeaturedArticlesMembersInjector
        implements MembersInjector<FeaturedArticlesFragment> {
    /**
     * Kept for the injector's lifetime and queried once per injectMembers call.
     */
    private final Provider<FeaturedArticlesView> featuredArticlesPresenterProvider;

    public FeaturedArticlesMembersInjector(
            Provider<FeaturedArticlesView> featuredArticlesPresenterProvider) {

        this.featuredArticlesPresenterProvider = featuredArticlesPresenterProvider;
    }

    @Override
    public void injectMembers(FeaturedArticlesFragment instance) {
        injectFeaturedArticlesPresenter(instance, featuredArticlesPresenterProvider.get());
    }

    public static MembersInjector<FeaturedArticlesFragment> create(
            Provider<FeaturedArticlesView> featuredArticlesPresenterProvider) {
        return new FeaturedArticlesMembersInjector(featuredArticlesPresenterProvider);
    }

    public static void injectFeaturedArticlesPresenter(
            FeaturedArticlesFragment instance,
            FeaturedArticlesView featuredArticlesPresenter) {
        // Replaces whatever the field held before.
        instance.featuredArticlesPresenter = featuredArticlesPresenter;
    }
}
