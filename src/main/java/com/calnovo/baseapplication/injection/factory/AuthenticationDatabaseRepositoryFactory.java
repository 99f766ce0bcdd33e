/*
 * Supplies a UserStore on request by taking an AppDatabaseHelper from its provider and passing it
 * to the DatabaseRepositoryModule method, whose result must not be null.
 */
package com.calnovo.baseapplication.injection.factory;

import app.library.store.UserStore;
import database.AppDatabaseHelper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the UserStore binding by wrapping the AppDatabaseHelper through DatabaseRepositoryModule.
 */
public final class AuthenticationDatabaseRepositoryFactory implements Provider<UserStore> {
  private final DatabaseRepositoryModule module;

  private final Provider<AppDatabaseHelper> databaseHelperProvider;

  public AuthenticationDatabaseRepositoryFactory(DatabaseRepositoryModule module,
      Provider<AppDatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public UserStore get() {
    // Each call asks the helper provider afresh and calls the module again; nothing is cached
    // here.
    return provideAuthenticationDatabaseRepository$app_release(module, databaseHelperProvider.get());
  }

  public static AuthenticationDatabaseRepositoryFactory create(DatabaseRepositoryModule module,
      Provider<AppDatabaseHelper> databaseHelperProvider) {
    return new AuthenticationDatabaseRepositoryFactory(module, databaseHelperProvider);
  }

  /**
   * Static so a caller that already holds a helper can build the store without Provider wrappers.
   */
  public static UserStore provideAuthenticationDatabaseRepository$app_release(
      DatabaseRepositoryModule instance, AppDatabaseHelper databaseHelper) {
    // checkNotNull returns the module's value unchanged, or throws NullPointerException with this
    // message if the module returned null.
    return Preconditions.checkNotNull(instance.provideAuthenticationDatabaseRepository$app_release(databaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
