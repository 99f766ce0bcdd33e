package com.calnovo.baseapplication.story.presentation.view.featured;

import com.calnovo.baseapplication.story.presentation.view.StoryExploreView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects FeaturedArticlesFragment2, not a class named after this injector. The provider supplies
 * a StoryExploreView that is stored in featuredArticlesPagePresenter.
 */
public final class FeaturedArticlesPageMembersInjector
        implements MembersInjector<FeaturedArticlesFragment2> {
    private final Provider<StoryExploreView> featuredArticlesPagePresenterProvider;

    public FeaturedArticlesPageMembersInjector(
            Provider<StoryExploreView> featuredArticlesPagePresenterProvider) {

        this.featuredArticlesPagePresenterProvider = featuredArticlesPagePresenterProvider;
    }

    @Override
    public void injectMembers(FeaturedArticlesFragment2 instance) {
        injectFeaturedArticlesPagePresenter(instance, featuredArticlesPagePresenterProvider.get());
    }

    public static MembersInjector<FeaturedArticlesFragment2> create(
            Provider<StoryExploreView> featuredArticlesPagePresenterProvider) {
        return new FeaturedArticlesPageMembersInjector(featuredArticlesPagePresenterProvider);
    }

    /**
     * Writes the field directly with no null check, so the fragment's field must stay non-private.
     */
    public static void injectFeaturedArticlesPagePresenter(
            FeaturedArticlesFragment2 instance,
            StoryExploreView featuredArticlesPagePresenter) {
        instance.featuredArticlesPagePresenter = featuredArticlesPagePresenter;
    }
}
