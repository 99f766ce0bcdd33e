/*
 * Provides a SearchInteractor from PublicationsModule using the network API, the local issue store
 * and the configuration repository. get() resolves the three providers in that order and delegates
 * to the static method, which turns a null module result into a NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.ConfigurationRepository;
import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import com.calnovo.baseapplication.search.domain.SearchInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchInteractorFactory2 implements Provider<SearchInteractor> {
  /**
   * Fixed at construction and used by every get() call.
   */
  private final PublicationsModule module;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Only stores references; the providers are first called from get(), so building the factory has
   * no other effect.
   */
  public SearchInteractorFactory2(PublicationsModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static SearchInteractorFactory2 create(PublicationsModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new SearchInteractorFactory2(module, newsstandsServiceProvider, newsstandsDatabaseRepositoryProvider, configurationRepositoryProvider)  ;
  }

  /**
   * Callable without a factory. Arguments are not null-checked here, only the returned interactor,
   * so a null store or API is handed to the module as is.
   */
  public static SearchInteractor provideSearchInteractor(PublicationsModule instance,
      NewsstandApi newsstandsService, LibraryIssueStore newsstandsDatabaseRepository,
      ConfigurationRepository configurationRepository) {
    return Preconditions.checkNotNull(instance.provideSearchInteractor(newsstandsService, newsstandsDatabaseRepository, configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Makes three lookups and one module call each time. Nothing is cached, so two calls give two
   * module calls, and a throwing provider stops the ones after it.
   */
  @Override
  public SearchInteractor get() {
    return provideSearchInteractor(module, newsstandsServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get(), configurationRepositoryProvider.get());
  }
}
