/*
 * Produces an ArchivedIssuesApi by taking a NewsstandApi from its provider and passing it to
 * AppModule. The static proxy does the same with a NewsstandApi the caller supplies. No instance
 * is kept, so each get() repeats both steps.
 */
package com.calnovo.baseapplication.injection.factory;

import app.network.api.ArchivedIssuesApi;
import app.network.api.NewsstandApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchiveNetworkRepositoryFactory implements Provider {
  private final AppModule module;

  /**
   * Read once per get() call. Whether it returns a shared or a fresh NewsstandApi depends on how
   * the provider was built, not on this class.
   */
  private final Provider<NewsstandApi> newsstandsServiceProvider;

  public ArchiveNetworkRepositoryFactory(
      AppModule module, Provider<NewsstandApi> newsstandsServiceProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
  }

  @Override
  public ArchivedIssuesApi get() {
    // A null from the module ends in NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideArchiveNetworkRepository$app_release(newsstandsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ArchiveNetworkRepositoryFactory create(
      AppModule module, Provider<NewsstandApi> newsstandsServiceProvider) {
    return new ArchiveNetworkRepositoryFactory(module, newsstandsServiceProvider);
  }

  /** Proxies {@link AppModule#provideArchiveNetworkRepository$app_release(NewsstandApi)}. */
  public static ArchivedIssuesApi provideArchiveNetworkRepository$app_release(
      AppModule instance, NewsstandApi newsstandsService) {
    return Preconditions.checkNotNull(
        instance.provideArchiveNetworkRepository$app_release(newsstandsService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
