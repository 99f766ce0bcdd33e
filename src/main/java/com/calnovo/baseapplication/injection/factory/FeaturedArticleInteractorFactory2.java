/*
 * Creates a FeaturedArticlesInteractor from five collaborators: an articles API, a library issue
 * store, an event tracker, a configuration repository and a resource provider. ArticlesModule
 * performs the construction. Instantiating this factory captures the module and five providers
 * without touching them. Every get call resolves each provider once, hands the results to the
 * static provide method, and has that method verify the module did not return null. The static
 * method can also be used on its own when the caller already has the five dependencies resolved.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.library.store.LibraryIssueStore;
import app.network.api.ArticlesApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractor;

import javax.inject.Provider;

public final class FeaturedArticleInteractorFactory2 implements Provider<FeaturedArticlesInteractor> {
    /**
     * The module's provideFeaturedArticleInteractor$app_release receives the five dependencies in
     * the same order in which they are declared here.
     */
    private final ArticlesModule module;
    /**
     * Provider for the articles API, resolved on each get.
     */
    private final Provider<ArticlesApi> articlesServiceProvider;
    /**
     * Provider for the LibraryIssueStore. The field name refers to a database repository, but the
     * stored type is LibraryIssueStore, and that type is what reaches the module.
     */
    private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;
    private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;
    /**
     * The configuration repository and the resource provider are requested last, after the API,
     * the store and the tracker.
     */
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;
    private final Provider<ResourceProvider> resourcesRepositoryProvider;

    /**
     * Stores the module and providers only. No provider is called here, so a dependency that is
     * unavailable at construction time causes no failure until get.
     */
    public FeaturedArticleInteractorFactory2(ArticlesModule module,
                                             Provider<ArticlesApi> articlesServiceProvider,
                                             Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
                                             Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
                                             Provider<ConfigurationRepository> configurationRepositoryProvider,
                                             Provider<ResourceProvider> resourcesRepositoryProvider) {
        this.module = module;
        this.articlesServiceProvider = articlesServiceProvider;
        this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
        this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    }

    /**
     * Static mirror of the constructor with identical argument order. Swapping two providers of
     * different types would not compile, but all six arguments must still line up with the
     * declared parameter order.
     */
    public static FeaturedArticleInteractorFactory2 create(ArticlesModule module,
                                                           Provider<ArticlesApi> articlesServiceProvider,
                                                           Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
                                                           Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
                                                           Provider<ConfigurationRepository> configurationRepositoryProvider,
                                                           Provider<ResourceProvider> resourcesRepositoryProvider) {
        return new FeaturedArticleInteractorFactory2(module, articlesServiceProvider,
                newsstandsDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider,
                configurationRepositoryProvider, resourcesRepositoryProvider);
    }

    /**
     * Passes its arguments through to the module unchanged. Preconditions.checkNotNull throws a
     * NullPointerException with the quoted message if the module hands back null.
     */
    public static FeaturedArticlesInteractor provideFeaturedArticleInteractor$app_release(ArticlesModule module,
                                                                                          ArticlesApi articlesService,
                                                                                          LibraryIssueStore newsstandsDatabaseRepository,
                                                                                          EventTracker calnovoAnalyticsRepository,
                                                                                          ConfigurationRepository configurationRepository,
                                                                                          ResourceProvider resourcesRepository) {
        return Preconditions.checkNotNull(module.provideFeaturedArticleInteractor$app_release(articlesService,
                newsstandsDatabaseRepository, calnovoAnalyticsRepository, configurationRepository,
                resourcesRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FeaturedArticlesInteractor get() {
        // Evaluates the five provider calls in argument order, then delegates. An exception from
        // any provider stops the call before the module is reached.
        return provideFeaturedArticleInteractor$app_release(module, articlesServiceProvider.get(),
                newsstandsDatabaseRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(),
                configurationRepositoryProvider.get(), resourcesRepositoryProvider.get());
    }
}
