/*
 * Builds a DatabaseHelper through OwnerMigrationModule, pulling a project id and an Android
 * Context from two injected providers only when get() runs. A null result from the module becomes
 * a NullPointerException with a fixed message. The static proxy performs the same checked module
 * call when the caller already holds the id and the context.
 */
package com.calnovo.baseapplication.injection.factory;

import android.content.Context;

import com.calnovo.sdk.data.database.DatabaseHelper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseHelperProviderFactory implements Provider {
  private final OwnerMigrationModule module;

  private final Provider<Integer> projectIdProvider;

  private final Provider<Context> contextProvider;

  public DatabaseHelperProviderFactory(
      OwnerMigrationModule module,
      Provider<Integer> projectIdProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.projectIdProvider = projectIdProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseHelper get() {
    // The project id is fetched before the context because Java evaluates arguments left to right.
    // Both providers are queried again on each call, so nothing is kept between calls.
    return Preconditions.checkNotNull(
        module.provideSdkDatabaseHelper$app_release(projectIdProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseHelperProviderFactory create(
      OwnerMigrationModule module,
      Provider<Integer> projectIdProvider,
      Provider<Context> contextProvider) {
    return new DatabaseHelperProviderFactory(module, projectIdProvider, contextProvider);
  }

  /**
   * Proxies {@link OwnerMigrationModule#provideSdkDatabaseHelper$app_release(int, Context)}.
   */
  public static DatabaseHelper provideSdkDatabaseHelper$app_release(
      OwnerMigrationModule instance, int projectId, Context context) {
    // projectId is a primitive here, so a caller holding a null Integer fails on unboxing before
    // the module is reached.
    return Preconditions.checkNotNull(
        instance.provideSdkDatabaseHelper$app_release(projectId, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
