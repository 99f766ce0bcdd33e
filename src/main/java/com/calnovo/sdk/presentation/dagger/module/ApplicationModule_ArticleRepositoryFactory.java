/*
 * Supplies an ArticleRepository by passing a RetrofitAdapter from its provider into
 * ApplicationModule.articleRepository. Nothing is cached: every get() fetches the adapter and
 * calls the module again. The static articleRepository applies the same null check for callers
 * that already hold an adapter, throwing NullPointerException with the @Provides message.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.domain.repository.ArticleRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ArticleRepositoryFactory implements Provider<ArticleRepository> {
  private final ApplicationModule module;

  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  public ApplicationModule_ArticleRepositoryFactory(ApplicationModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public ArticleRepository get() {
    // The adapter is requested only when a repository is requested, not when the factory is
    // created.
    return articleRepository(module, retrofitAdapterProvider.get());
  }

  public static ArticleRepository articleRepository(ApplicationModule instance,
      RetrofitAdapter retrofitAdapter) {
    return Preconditions.checkNotNull(instance.articleRepository(retrofitAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ArticleRepositoryFactory create(ApplicationModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    return new ApplicationModule_ArticleRepositoryFactory(module, retrofitAdapterProvider);
  }
}
