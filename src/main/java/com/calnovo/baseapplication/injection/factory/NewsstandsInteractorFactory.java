/*
 * Produces NewsstandsInteractor instances by resolving six dependencies and forwarding them to
 * NavigationListModule. These are the newsstand API, the library issue store, the issue reader,
 * the event tracker, user preferences and a language mapper. get() pulls one value from each
 * stored provider in declaration order. The static method then passes those values by position to
 * the module and throws NullPointerException if the module yields null. No instance is kept, so
 * each repeated get() call reaches the module again.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.database_app.mapper.LanguageMapper;
import com.calnovo.analytics.domain.repository.EventTracker;
import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import app.paywall.config.user.UserPreferences;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides NewsstandsInteractor from NavigationListModule; the module type does not match the product name,
 * so changes to the interactor's wiring belong in NavigationListModule.
 */
public final class NewsstandsInteractorFactory implements Provider<NewsstandsInteractor> {
  private final NavigationListModule module;
  /**
   * This provider, like the others, is stored but not called until get(); a provider that fails is
   * noticed only at the first request, not when the factory is created.
   */
  private final Provider<NewsstandApi> newsstandsServiceProvider;
  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;
  private final Provider<IssueReader> calnovoSdkInteractorProvider;
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;
  private final Provider<UserPreferences> userManagerRepositoryProvider;
  private final Provider<LanguageMapper> languageMapperProvider;

  public NewsstandsInteractorFactory(NavigationListModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LanguageMapper> languageMapperProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.languageMapperProvider = languageMapperProvider;
  }

  public static NewsstandsInteractorFactory create(NavigationListModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LanguageMapper> languageMapperProvider) {
    // create() does nothing beyond calling the constructor with the same arguments in the same
    // order.
    return new NewsstandsInteractorFactory(module, newsstandsServiceProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, userManagerRepositoryProvider, languageMapperProvider);
  }

  public static NewsstandsInteractor provideNewsstandsInteractor$app_release(NavigationListModule module,
      NewsstandApi newsstandsService, LibraryIssueStore newsstandsDatabaseRepository,
      IssueReader calnovoSdkInteractor, EventTracker calnovoAnalyticsRepository,
      UserPreferences userManagerRepository, LanguageMapper languageMapper) {
    // Arguments reach the module in exactly this order; the null check covers only the returned
    // interactor, not the six inputs.
    return Preconditions.checkNotNull(module.provideNewsstandsInteractor$app_release(newsstandsService, newsstandsDatabaseRepository, calnovoSdkInteractor, calnovoAnalyticsRepository, userManagerRepository, languageMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewsstandsInteractor get() {
    // Each call resolves all six providers afresh before the module runs, so if the language
    // mapper provider throws, the five earlier providers have already been invoked.
    return provideNewsstandsInteractor$app_release(module, newsstandsServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), userManagerRepositoryProvider.get(), languageMapperProvider.get());
  }
}
