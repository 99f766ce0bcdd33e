/*
 * Assembles a NewsstandsInteractor through NewsstandsModule from six collaborators: the network
 * API, the local issue store, an IssueReader, an EventTracker, user preferences and a
 * LanguageMapper. Each get() reads the six providers once, in that order, and forwards the values
 * to the module, so nothing is cached in this class between calls. The static create method wraps
 * the constructor, and the static proxy makes the same module call with arguments the caller
 * already holds. Any null that comes back from the module raises NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.database_app.mapper.LanguageMapper;

import app.paywall.config.user.UserPreferences;
import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsstandsAnalyticsInteractorFactory implements Provider {
  /**
   * The single NewsstandsModule that every call goes to. It is set once and never replaced.
   */
  private final NewsstandsModule module;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  /**
   * Supplies the IssueReader, the third module argument.
   */
  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  /**
   * Supplies the EventTracker, which is passed fourth.
   */
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<LanguageMapper> languageMapperProvider;

  public NewsstandsAnalyticsInteractorFactory(
      NewsstandsModule module,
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

  @Override
  public NewsstandsInteractor get() {
    // If any provider throws, the ones after it are not read and the module is not called. For
    // example, a failing IssueReader provider leaves the EventTracker, preferences and
    // LanguageMapper providers untouched.
    return Preconditions.checkNotNull(
        module.provideNewsstandsInteractor$app_release(
              newsstandsServiceProvider.get(),
              newsstandsDatabaseRepositoryProvider.get(),
              calnovoSdkInteractorProvider.get(),
              calnovoAnalyticsRepositoryProvider.get(),
              userManagerRepositoryProvider.get(),
              languageMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewsstandsAnalyticsInteractorFactory create(
      NewsstandsModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LanguageMapper> languageMapperProvider) {
    // Same argument order as the constructor.
    return new NewsstandsAnalyticsInteractorFactory(module, newsstandsServiceProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, userManagerRepositoryProvider, languageMapperProvider);
  }

  /** Proxies {@link NewsstandsModule#provideNewsstandsInteractor$app_release}. */
  public static NewsstandsInteractor provideNewsstandsInteractor$app_release(
      NewsstandsModule instance,
      NewsstandApi newsstandsService,
      LibraryIssueStore newsstandsDatabaseRepository,
      IssueReader calnovoSdkInteractor,
      EventTracker calnovoAnalyticsRepository,
      UserPreferences userManagerRepository,
      LanguageMapper languageMapper) {
    // No provider runs here. The six arguments reach the module as passed, and only the result is
    // checked for null.
    return Preconditions.checkNotNull(
        instance.provideNewsstandsInteractor$app_release(newsstandsService, newsstandsDatabaseRepository, calnovoSdkInteractor, calnovoAnalyticsRepository, userManagerRepository, languageMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
