/*
 * Builds a CalnovoProAuth when asked. The constructor or create() only stores the module and seven
 * Providers. Each get() resolves those Providers in parameter order and hands the results to the
 * static provideCalnovoAuth, which calls the module's method of the same name. That static method
 * throws a NullPointerException with a fixed message if the module returns null, so a null never
 * enters the graph. Nothing is cached, so every get() runs the module method again.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.data.webservice.TokenManager;
import com.calnovo.sdk.data.webservice.api.OauthApi;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;

import app.coroutine.CoroutineDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CalnovoProAuth by resolving each dependency from its Provider and passing them to
 * ApplicationModule.provideCalnovoAuth. Holding Providers instead of instances means nothing is
 * resolved until get() runs.
 */
public final class ApplicationModule_ProvideCalnovoAuthFactory implements Provider<CalnovoProAuth> {
  /**
   * The module whose provideCalnovoAuth creates the object; this factory only forwards to it.
   */
  private final ApplicationModule module;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  /**
   * Typed as EventTracker. The preferences and reader factories in this package request the same
   * binding type, so a change to its provider reaches all three.
   */
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public ApplicationModule_ProvideCalnovoAuthFactory(
      ApplicationModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<OauthApi> oauthApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.tokenManagerProvider = tokenManagerProvider;
    this.oauthApiProvider = oauthApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Java evaluates arguments left to right, so tokenManager is resolved first and
   * coroutineDispatchers last. If any Provider throws, the later ones are never resolved and the
   * module is never called. The providers' results are passed on without a null check.
   */
  @Override
  public CalnovoProAuth get() {
    return provideCalnovoAuth(module, tokenManagerProvider.get(), oauthApiProvider.get(), userRepositoryProvider.get(), downloadServiceInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), bookmarkInteractorProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * Static counterpart of the constructor. It resolves nothing, so it can be called before any
   * dependency can be created.
   */
  public static ApplicationModule_ProvideCalnovoAuthFactory create(ApplicationModule module,
      Provider<TokenManager> tokenManagerProvider, Provider<OauthApi> oauthApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new ApplicationModule_ProvideCalnovoAuthFactory(module, tokenManagerProvider, oauthApiProvider, userRepositoryProvider, downloadServiceInteractorProvider, calnovoAnalyticsRepositoryProvider, bookmarkInteractorProvider, coroutineDispatchersProvider);
  }

  /**
   * Lets a caller that already holds all seven instances build the object without a factory; it
   * still null-checks the module's result.
   */
  public static CalnovoProAuth provideCalnovoAuth(ApplicationModule instance, TokenManager tokenManager,
      OauthApi oauthApi, UserRepository userRepository,
      DownloadServiceInteractor downloadServiceInteractor, EventTracker calnovoAnalyticsRepository,
      BookmarkInteractor bookmarkInteractor, CoroutineDispatchers coroutineDispatchers) {
    return Preconditions.checkNotNull(instance.provideCalnovoAuth(tokenManager, oauthApi, userRepository, downloadServiceInteractor, calnovoAnalyticsRepository, bookmarkInteractor, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
