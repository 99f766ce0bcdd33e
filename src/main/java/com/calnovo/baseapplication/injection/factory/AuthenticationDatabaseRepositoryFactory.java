package com.calnovo.baseapplication.injection.factory;

import app.library.store.UserStore;
import database.DatabaseHelper2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the UserStore binding by wrapping the DatabaseHelper2 through DatabaseRepositoryModule.
 */
public final class AuthenticationDatabaseRepositoryFactory implements Provider<UserStore> {
  private final DatabaseRepositoryModule module;

  private final Provider<DatabaseHelper2> databaseHelperProvider;

  public AuthenticationDatabaseRepositoryFactory(DatabaseRepositoryModule module,
      Provider<DatabaseHelper2> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public UserStore get() {
    // The database helper is resolved on each get; whether stores share one helper depends on that
    // provider's scope.
    return provideAuthenticationDatabaseRepository$app_release(module, databaseHelperProvider.get());
  }

  public static AuthenticationDatabaseRepositoryFactory create(DatabaseRepositoryModule module,
      Provider<DatabaseHelper2> databaseHelperProvider) {
    return new AuthenticationDatabaseRepositoryFactory(module, databaseHelperProvider);
  }

  public static UserStore provideAuthenticationDatabaseRepository$app_release(
      DatabaseRepositoryModule instance, DatabaseHelper2 databaseHelper) {
    // A null store from the module raises NullPointerException here, before any caller can use it.
    return Preconditions.checkNotNull(instance.provideAuthenticationDatabaseRepository$app_release(databaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
