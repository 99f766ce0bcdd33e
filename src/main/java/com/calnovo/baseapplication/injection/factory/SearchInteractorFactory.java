/*
 * Obtains a CategoriesVisibility from SearchModule.providesSearchInteractor, giving it the
 * ConfigurationRepository from the one provider the factory holds, and throws NullPointerException
 * if the module returns null. Nothing is cached, so each get() asks the provider and the module
 * again.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.ConfigurationRepository;
import com.calnovo.baseapplication.search.domain.CategoriesVisibility;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchInteractorFactory implements Provider<CategoriesVisibility> {
  private final SearchModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public SearchInteractorFactory(SearchModule module,
                                 Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static SearchInteractorFactory create(SearchModule module,
                                               Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new SearchInteractorFactory(module, configurationRepositoryProvider);
  }

  /**
   * Direct form for callers that already hold a ConfigurationRepository; no factory instance is
   * needed.
   */
  public static CategoriesVisibility providesSearchInteractor(SearchModule instance,
                                                              ConfigurationRepository configurationRepository) {
    CategoriesVisibility categoriesVisibility = instance.providesSearchInteractor(configurationRepository);
    Preconditions.checkNotNull(categoriesVisibility, "Cannot return null from a non-@Nullable @Provides method");
    return categoriesVisibility;
  }

  @Override
  public CategoriesVisibility get() {
    // Resolves the repository first, then calls the module; if the provider throws, the module is
    // never invoked.
    return providesSearchInteractor(module, configurationRepositoryProvider.get());
  }
}
