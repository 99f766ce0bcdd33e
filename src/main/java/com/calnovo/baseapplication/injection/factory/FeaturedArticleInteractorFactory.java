/*
 * Supplies a FeaturedArticlesInteractor that FeaturedArticleModule assembles from an articles API,
 * a library issue store, an event tracker, a configuration repository and a resource provider.
 * Construction only records the module and the five providers. Each get() resolves those providers
 * in argument order and passes the values through the static method, which calls the module and
 * turns a null result into an exception. Callers that already hold the values can use the static
 * method directly and skip the providers.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.featuredarticles.interactor.FeaturedArticlesInteractor;
import app.network.api.ArticlesApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.library.store.LibraryIssueStore;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeaturedArticleInteractorFactory implements Provider<FeaturedArticlesInteractor> {
  private final FeaturedArticleModule module;

  private final Provider<ArticlesApi> articlesServiceProvider;

  /**
   * Supplies the LibraryIssueStore, which the module receives as its second argument.
   */
  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  public FeaturedArticleInteractorFactory(FeaturedArticleModule module,
      Provider<ArticlesApi> articlesServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider) {
    // Only references are stored here, so constructing the factory resolves no dependency.
    this.module = module;
    this.articlesServiceProvider = articlesServiceProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  @Override
  public FeaturedArticlesInteractor get() {
    // Resolution order is articles API, issue store, event tracker, configuration, then resources.
    // If any provider throws, the module is never called.
    return provideFeaturedArticleInteractor$app_release(module, articlesServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), configurationRepositoryProvider.get(), resourcesRepositoryProvider.get());
  }

  public static FeaturedArticleInteractorFactory create(FeaturedArticleModule module,
      Provider<ArticlesApi> articlesServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider) {
    return new FeaturedArticleInteractorFactory(module, articlesServiceProvider, newsstandsDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, configurationRepositoryProvider, resourcesRepositoryProvider);
  }

  public static FeaturedArticlesInteractor provideFeaturedArticleInteractor$app_release(
      FeaturedArticleModule instance, ArticlesApi articlesService,
      LibraryIssueStore newsstandsDatabaseRepository, EventTracker calnovoAnalyticsRepository,
      ConfigurationRepository configurationRepository, ResourceProvider resourcesRepository) {
    // The module must return a non-null interactor; otherwise Dagger's Preconditions throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFeaturedArticleInteractor$app_release(articlesService, newsstandsDatabaseRepository, calnovoAnalyticsRepository, configurationRepository, resourcesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
