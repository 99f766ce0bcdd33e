/*
 * Builds a FeaturedArticlesInteractor for the injection graph by taking one value from each of
 * five dependency providers and handing them, with the held module, to the module's provide
 * method. The constructor and create only store references, so no dependency is resolved until get
 * runs. The static provide helper does the actual delegation and turns a null result into an
 * immediate failure, so the instance path and direct static callers follow the same null rule.
 * Nothing is cached here: every get call asks the module again.
 */
package com.calnovo.baseapplication.injection.factory;

import app.network.api.ArticlesApi;
import app.library.store.LibraryIssueStore;
import com.calnovo.analytics.domain.repository.EventTracker;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a FeaturedArticlesInteractor from NewsPresenterModule, even though the class name
 * says LatestNews. The static helper and the module method share the
 * provideLatestNewsInteractor$app_release name, so both must be renamed together.
 */
public final class LatestNewsInteractorFactory implements Provider<FeaturedArticlesInteractor> {
    /**
     * The module whose provide method decides how the interactor is built. It is a plain object
     * rather than a provider, so the same module is the receiver on every get call.
     */
    private final NewsPresenterModule module;
    private final Provider<ArticlesApi> articlesServiceProvider;
    private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;
    private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;
    private final Provider<ResourceProvider> resourcesRepositoryProvider;

    /**
     * Only stores references. No provider is called and no argument is checked, so a null provider
     * fails later, when get dereferences it.
     */
    public LatestNewsInteractorFactory(NewsPresenterModule module,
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
     * Static twin of the constructor, with the same parameter order; it adds no validation or
     * caching.
     */
    public static LatestNewsInteractorFactory create(NewsPresenterModule module,
                                                     Provider<ArticlesApi> articlesServiceProvider,
                                                     Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
                                                     Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
                                                     Provider<ConfigurationRepository> configurationRepositoryProvider,
                                                     Provider<ResourceProvider> resourcesRepositoryProvider) {
        return new LatestNewsInteractorFactory(
                module,
                articlesServiceProvider,
                newsstandsDatabaseRepositoryProvider,
                calnovoAnalyticsRepositoryProvider,
                configurationRepositoryProvider,
                resourcesRepositoryProvider);
    }

    /**
     * Lets a caller that already holds resolved dependencies build the interactor without a
     * factory instance. The arguments go to the module in the order they arrive, and that order
     * must match the module method's own parameter order.
     */
    public static FeaturedArticlesInteractor provideLatestNewsInteractor$app_release(NewsPresenterModule instance,
                                                                                     ArticlesApi articlesService,
                                                                                     LibraryIssueStore newsstandsDatabaseRepository,
                                                                                     EventTracker analyticsRepository,
                                                                                     ConfigurationRepository configurationRepository,
                                                                                     ResourceProvider resourcesDatabaseRepository) {
        FeaturedArticlesInteractor provider = instance.provideLatestNewsInteractor$app_release(
                articlesService,
                newsstandsDatabaseRepository,
                analyticsRepository,
                configurationRepository,
                resourcesDatabaseRepository);
        // If the module returns null, Preconditions throws a NullPointerException with this
        // message. The fault then shows at the binding instead of inside whichever class receives
        // the interactor.
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }

    @Override
    public FeaturedArticlesInteractor get() {
        // Calls each provider's get exactly once per invocation, in field order. If a provider
        // creates new objects, each interactor gets fresh dependencies, while the same module is
        // reused.
        return provideLatestNewsInteractor$app_release(
                module,
                articlesServiceProvider.get(),
                newsstandsDatabaseRepositoryProvider.get(),
                calnovoAnalyticsRepositoryProvider.get(),
                configurationRepositoryProvider.get(),
                resourcesRepositoryProvider.get());
    }
}
