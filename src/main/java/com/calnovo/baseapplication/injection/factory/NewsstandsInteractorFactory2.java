/*
 * Builds NewsstandsInteractor instances on demand through PaymentModule. The constructor, or
 * create which only wraps it, captures the module and six providers in final fields. Each get()
 * resolves one value per provider and passes them to the static provide method, which calls the
 * module and throws if it returned null. Because the factory holds nothing but these references,
 * every get() goes back to the module and to every provider, and any reuse of an interactor
 * depends on what the module returns.
 */
package com.calnovo.baseapplication.injection.factory;

import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import app.paywall.config.user.UserPreferences;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor;
import com.calnovo.database_app.mapper.LanguageMapper;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsstandsInteractorFactory2 implements Provider<NewsstandsInteractor> {
  /**
   * The module's provideNewsstandsInteractor$app_release does the construction; this factory only
   * gathers its arguments and checks its result.
   */
  private final PaymentModule module;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<LanguageMapper> languageMapperProvider;

  /**
   * Only stores the references; nothing is resolved until get(), so creating the factory triggers
   * none of the six providers and no argument is checked for null.
   */
  public NewsstandsInteractorFactory2(PaymentModule module,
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
   * Static wrapper around the constructor with the same argument order and no extra checks.
   */
  public static NewsstandsInteractorFactory2 create(PaymentModule module,
                                                    Provider<NewsstandApi> newsstandsServiceProvider,
                                                    Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
                                                    Provider<IssueReader> calnovoSdkInteractorProvider,
                                                    Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
                                                    Provider<UserPreferences> userManagerRepositoryProvider,
                                                    Provider<LanguageMapper> languageMapperProvider) {
    return new NewsstandsInteractorFactory2(module, newsstandsServiceProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, userManagerRepositoryProvider, languageMapperProvider);
  }

  /**
   * Resolved-dependency form of get(): the six arguments reach the module in exactly this order,
   * and the method needs no factory instance, so it also serves callers that already hold the
   * dependencies.
   */
  public static NewsstandsInteractor provideNewsstandsInteractor$app_release(PaymentModule instance,
                                                                             NewsstandApi newsstandsService,
                                                                             LibraryIssueStore newsstandsDatabaseRepository,
                                                                             IssueReader calnovoSdkInteractor,
                                                                             EventTracker calnovoAnalyticsRepository,
                                                                             UserPreferences userManagerRepository,
                                                                             LanguageMapper languageMapper) {
    NewsstandsInteractor newsstandsInteractor = instance.provideNewsstandsInteractor$app_release(newsstandsService, newsstandsDatabaseRepository, calnovoSdkInteractor, calnovoAnalyticsRepository, userManagerRepository, languageMapper);
    // Throws NullPointerException with this message when the module returns null, so a null never
    // reaches the caller.
    Preconditions.checkNotNull(newsstandsInteractor, "Cannot return null from a non-@Nullable @Provides method");
    return newsstandsInteractor;
  }

  @Override
  public NewsstandsInteractor get() {
    // Arguments are evaluated left to right, so newsstandsServiceProvider is asked first and
    // languageMapperProvider last; an exception from any provider stops the chain before the
    // module is called.
    return provideNewsstandsInteractor$app_release(module, newsstandsServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), userManagerRepositoryProvider.get(), languageMapperProvider.get());
  }
}
