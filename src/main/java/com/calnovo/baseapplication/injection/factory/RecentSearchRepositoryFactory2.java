/*
 * Gets the ComponentApplication from its provider and hands it to NavigationListModule, which
 * returns the SearchHistory. The static method can also be called with an application the caller
 * already has, and it rejects a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.search.domain.SearchHistory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SearchHistory through NavigationListModule from the ComponentApplication.
 */
public final class RecentSearchRepositoryFactory2 implements Provider<SearchHistory> {
  private final NavigationListModule module;

  private final Provider<ComponentApplication> appProvider;

  public RecentSearchRepositoryFactory2(NavigationListModule module,
      Provider<ComponentApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static RecentSearchRepositoryFactory2 create(NavigationListModule module,
      Provider<ComponentApplication> appProvider) {
    return new RecentSearchRepositoryFactory2(module, appProvider);
  }

  public static SearchHistory provideRecentSearchRepository$app_release(NavigationListModule instance,
      ComponentApplication app) {
    // A module method that returns null makes this line throw a NullPointerException instead of
    // passing null back.
    return Preconditions.checkNotNull(instance.provideRecentSearchRepository$app_release(app), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchHistory get() {
    // The application is fetched fresh on each call, so the module sees whatever instance
    // appProvider currently supplies.
    return provideRecentSearchRepository$app_release(module, appProvider.get());
  }
}
