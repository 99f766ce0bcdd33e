/*
 * Construction and create() only record the module and two providers, so neither provider is
 * touched until get(). get() routes both resolved values through the static provide method. That
 * method can also be called directly by code holding both instances, and it turns a null module
 * result into NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractor;
import com.calnovo.baseapplication.story.presentation.view.ArticlesStateRenderer;
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds a FeaturedArticlesView through FeaturedArticleModule from a view and an interactor;
 * both come from providers that are queried again on every get().
 */
public final class FeaturedArticlePresenterFactory implements Provider<FeaturedArticlesView> {
    private final FeaturedArticleModule module;
    /**
     * Supplies the renderer passed to the module as its first dependency argument.
     */
    private final Provider<ArticlesStateRenderer> viewProvider;
    private final Provider<FeaturedArticlesInteractor> featuredArticlesInteractorProvider;

    /**
     * No null checks are made here; a null module surfaces only as a NullPointerException on the
     * first get().
     */
    public FeaturedArticlePresenterFactory(FeaturedArticleModule module,
                                           Provider<ArticlesStateRenderer> viewProvider,
                                           Provider<FeaturedArticlesInteractor> featuredArticlesInteractorProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.featuredArticlesInteractorProvider = featuredArticlesInteractorProvider;
    }

    public static FeaturedArticlePresenterFactory create(FeaturedArticleModule module,
                                                         Provider<ArticlesStateRenderer> viewProvider,
                                                         Provider<FeaturedArticlesInteractor> featuredArticlesInteractorProvider) {
        return new FeaturedArticlePresenterFactory(module, viewProvider, featuredArticlesInteractorProvider);
    }

    public static FeaturedArticlesView provideFeaturedArticlePresenter$app_release(
            FeaturedArticleModule instance, ArticlesStateRenderer view,
            FeaturedArticlesInteractor featuredArticlesInteractor) {
        // Passes the view before the interactor, matching the module's parameter order; a null
        // return throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideFeaturedArticlePresenter$app_release(view, featuredArticlesInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FeaturedArticlesView get() {
        // The renderer provider runs before the interactor provider because Java evaluates
        // arguments left to right; if it throws, the interactor is never requested.
        return provideFeaturedArticlePresenter$app_release(module, viewProvider.get(), featuredArticlesInteractorProvider.get());
    }
}
