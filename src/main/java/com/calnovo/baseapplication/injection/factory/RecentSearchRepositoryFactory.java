/*
 * Gives AccessModule whatever Activity the activity provider returns when get() runs and returns
 * the resulting SearchHistory, which the static method checks for null.
 */
package com.calnovo.baseapplication.injection.factory;

import android.app.Activity;

import com.calnovo.baseapplication.search.domain.SearchHistory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a SearchHistory from the current Activity through AccessModule.
 */
public final class RecentSearchRepositoryFactory implements Provider<SearchHistory> {
  private final AccessModule module;

  /**
   * Resolved on every get(), so a SearchHistory is tied to the Activity returned at that call, not
   * at construction.
   */
  private final Provider<Activity> activityProvider;

  public RecentSearchRepositoryFactory(AccessModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static RecentSearchRepositoryFactory create(AccessModule module,
      Provider<Activity> activityProvider) {
    return new RecentSearchRepositoryFactory(module, activityProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static SearchHistory provideRecentSearchRepository(AccessModule module, Activity activity) {
    return Preconditions.checkNotNull(module.provideRecentSearchRepository(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchHistory get() {
    return provideRecentSearchRepository(module, activityProvider.get());
  }
}
