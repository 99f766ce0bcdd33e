/*
 * The injector is built by create or the constructor and keeps its provider. On each injectMembers
 * call it fetches one value and routes it through the static setter, the only place the field is
 * written.
 */
package com.calnovo.baseapplication.story.presentation.view.featured;

import com.calnovo.baseapplication.story.presentation.view.StoryExploreView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects FeaturedArticlesPageFragment. The provider supplies
 * a StoryExploreView that is stored in featuredArticlesPagePresenter.
 */
public final class FeaturedArticlesPageMembersInjector
        implements MembersInjector<FeaturedArticlesPageFragment> {
    /**
     * Never reassigned, so every injection through one injector draws from the same provider.
     */
    private final Provider<StoryExploreView> featuredArticlesPagePresenterProvider;

    public FeaturedArticlesPageMembersInjector(
            Provider<StoryExploreView> featuredArticlesPagePresenterProvider) {

        this.featuredArticlesPagePresenterProvider = featuredArticlesPagePresenterProvider;
    }

    @Override
    public void injectMembers(FeaturedArticlesPageFragment instance) {
        // Calling this again on the same fragment fetches anew and overwrites the field.
        injectFeaturedArticlesPagePresenter(instance, featuredArticlesPagePresenterProvider.get());
    }

    public static MembersInjector<FeaturedArticlesPageFragment> create(
            Provider<StoryExploreView> featuredArticlesPagePresenterProvider) {
        return new FeaturedArticlesPageMembersInjector(featuredArticlesPagePresenterProvider);
    }

    public static void injectFeaturedArticlesPagePresenter(
            FeaturedArticlesPageFragment instance,
            StoryExploreView featuredArticlesPagePresenter) {
        // Because it is in the fragment's package, this can write the field even if it is
        // package-private.
        instance.featuredArticlesPagePresenter = featuredArticlesPagePresenter;
    }
}
