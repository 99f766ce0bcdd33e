/*
 * Assembles a NewsstandsInteractor from CategoriesModule2 and six dependencies. The factory holds
 * providers rather than values, so each get() fetches all six afresh. It passes them in field
 * order to the static proxy, which invokes the module and guards against a null result. Code that
 * already holds the six values can call the proxy directly and skip the providers.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor;
import com.calnovo.database_app.mapper.LanguageMapper;

import app.paywall.config.user.UserPreferences;
import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a NewsstandsInteractor on every get() call by delegating to CategoriesModule2; no instance is
 * cached here, so any reuse comes from the provider that wraps this factory.
 */
public final class NewsstandsInteractorFactory3 implements Provider {
  /**
   * Receiver of provideNewsstandsInteractor$app_release; one instance is reused for every get().
   */
  private final CategoriesModule2 module;

  /**
   * Supplies the NewsstandApi that becomes the module method's first argument.
   */
  private final Provider<NewsstandApi> newsstandsServiceProvider;

  /**
   * Supplies the LibraryIssueStore passed second.
   */
  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<LanguageMapper> languageMapperProvider;

  /**
   * Stores the providers without checks. All six provider types differ, so passing them in the
   * wrong order fails to compile instead of wiring the wrong dependency.
   */
  public NewsstandsInteractorFactory3(CategoriesModule2 module,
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

  /**
   * Static equivalent of the constructor, forwarding the module and six providers unchanged.
   */
  public static NewsstandsInteractorFactory3 create(CategoriesModule2 module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LanguageMapper> languageMapperProvider) {
    return new NewsstandsInteractorFactory3(module, newsstandsServiceProvider,
        newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider,
        calnovoAnalyticsRepositoryProvider, userManagerRepositoryProvider, languageMapperProvider);
  }

  /** Proxies {@link CategoriesModule2#provideNewsstandsInteractor$app_release} */
  public static NewsstandsInteractor provideNewsstandsInteractor$app_release(CategoriesModule2 instance,
      NewsstandApi newsstandsService, LibraryIssueStore newsstandsDatabaseRepository,
      IssueReader calnovoSdkInteractor, EventTracker calnovoAnalyticsRepository,
      UserPreferences userManagerRepository, LanguageMapper languageMapper) {
    // Passes the six values through unchanged. The only added behaviour is the null check, which
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNewsstandsInteractor$app_release(newsstandsService,
        newsstandsDatabaseRepository, calnovoSdkInteractor, calnovoAnalyticsRepository,
        userManagerRepository, languageMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewsstandsInteractor get() {
    // Makes six provider calls per invocation, left to right. An exception in any of them stops
    // the build before the module method is reached.
    return provideNewsstandsInteractor$app_release(module,
        newsstandsServiceProvider.get(),
        newsstandsDatabaseRepositoryProvider.get(),
        calnovoSdkInteractorProvider.get(),
        calnovoAnalyticsRepositoryProvider.get(),
        userManagerRepositoryProvider.get(),
        languageMapperProvider.get());
  }
}
