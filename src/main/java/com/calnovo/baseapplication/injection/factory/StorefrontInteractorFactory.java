/*
 * Creates StorefrontRepository instances by collecting ten dependencies and passing them to
 * StorefrontModule. The constructor and create() just store the module and the providers. get()
 * asks each provider for one value in field order and forwards the values to the static provide
 * method. That method passes them by position to the module and throws NullPointerException if the
 * module returns null, so it also serves callers that already hold resolved instances. No result
 * is stored, so each get() reaches the module again.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.home.StorefrontRepository;
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor;
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionBannerValidationInteractor;
import com.calnovo.analytics.domain.repository.EventTracker;
import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import analytics.tracking.AnalyticsTracker;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorefrontInteractorFactory implements Provider<StorefrontRepository> {
  /**
   * StorefrontModule holds all the construction logic; this factory only gathers and orders the
   * arguments.
   */
  private final StorefrontModule module;
  /**
   * This provider is read once per get() call; whether the LibraryIssueStore is shared across
   * calls depends on the provider the component supplies, not on this factory.
   */
  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;
  private final Provider<NewsstandApi> newsstandsServiceProvider;
  /**
   * Despite its recommendations name, this provider supplies an AnalyticsTracker, which the module
   * receives as its third argument.
   */
  private final Provider<AnalyticsTracker> recommendationsRepositoryProvider;
  private final Provider<UserPreferences> userManagerRepositoryProvider;
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;
  private final Provider<ResourceProvider> resourcesRepositoryProvider;
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;
  private final Provider<NewsstandsConverter> newsstandsConverterProvider;
  private final Provider<CategoriesInteractor> categoriesInteractorProvider;
  /**
   * Field names and provide-method parameter names differ for the last inputs: this provider feeds
   * bannerValidationInteractor, and newsstandsConverterProvider feeds newsstandsMapperInteractor.
   */
  private final Provider<SubscriptionBannerValidationInteractor> subscriptionBannerValidationInteractorProvider;

  public StorefrontInteractorFactory(StorefrontModule module,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<AnalyticsTracker> recommendationsRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<NewsstandsConverter> newsstandsConverterProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<SubscriptionBannerValidationInteractor> subscriptionBannerValidationInteractorProvider) {
    // No provider is called and nothing is null-checked here, so a missing dependency shows up
    // only when get() runs.
    this.module = module;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.newsstandsConverterProvider = newsstandsConverterProvider;
    this.categoriesInteractorProvider = categoriesInteractorProvider;
    this.subscriptionBannerValidationInteractorProvider = subscriptionBannerValidationInteractorProvider;
  }

  public static StorefrontInteractorFactory create(StorefrontModule module,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<AnalyticsTracker> recommendationsRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<NewsstandsConverter> newsstandsConverterProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<SubscriptionBannerValidationInteractor> subscriptionBannerValidationInteractorProvider) {
    // create() does nothing beyond calling the constructor with the same eleven arguments in the
    // same order.
    return new StorefrontInteractorFactory(module, newsstandsDatabaseRepositoryProvider, newsstandsServiceProvider, recommendationsRepositoryProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, resourcesRepositoryProvider, configurationRepositoryProvider, newsstandsConverterProvider, categoriesInteractorProvider, subscriptionBannerValidationInteractorProvider);
  }

  public static StorefrontRepository provideStorefrontInteractor$app_release(
      StorefrontModule module, LibraryIssueStore newsstandsDatabaseRepository,
      NewsstandApi newsstandsService, AnalyticsTracker recommendationsRepository,
      UserPreferences userManagerRepository, EventTracker calnovoAnalyticsRepository,
      ResourceProvider resourcesRepository, ConfigurationRepository configurationRepository,
      NewsstandsConverter newsstandsMapperInteractor, CategoriesInteractor categoriesInteractor,
      SubscriptionBannerValidationInteractor bannerValidationInteractor) {
    // The module call takes the ten values in the order of this method's parameters. Reordering
    // the module's parameters means updating this line and get() together, and only the returned
    // repository is null-checked.
    return Preconditions.checkNotNull(module.provideStorefrontInteractor$app_release(newsstandsDatabaseRepository, newsstandsService, recommendationsRepository, userManagerRepository, calnovoAnalyticsRepository, resourcesRepository, configurationRepository, newsstandsMapperInteractor, categoriesInteractor, bannerValidationInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StorefrontRepository get() {
    // Each call runs ten provider lookups, left to right; any exception stops the sequence before
    // StorefrontModule is called, and values already obtained in that call go unused.
    return provideStorefrontInteractor$app_release(module, newsstandsDatabaseRepositoryProvider.get(), newsstandsServiceProvider.get(), recommendationsRepositoryProvider.get(), userManagerRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), resourcesRepositoryProvider.get(), configurationRepositoryProvider.get(), newsstandsConverterProvider.get(), categoriesInteractorProvider.get(), subscriptionBannerValidationInteractorProvider.get());
  }
}
