/*
 * Produces the DatabaseRepository by handing a DatabaseHelper to
 * DatabaseModule.provideEngineDatabaseRepository. The helper is taken from its provider on every
 * get. The static method rejects a null result with a NullPointerException carrying the message
 * shown.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.database.DatabaseHelper;
import com.calnovo.sdk.domain.repository.DatabaseRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideEngineDatabaseRepositoryFactory implements Provider {
  private final DatabaseModule module;

  /**
   * Resolved lazily inside get, so building this factory does not obtain a DatabaseHelper.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_ProvideEngineDatabaseRepositoryFactory(DatabaseModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static DatabaseModule_ProvideEngineDatabaseRepositoryFactory create(DatabaseModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_ProvideEngineDatabaseRepositoryFactory(module, databaseHelperProvider);
  }

  /**
   * Static form for callers that already hold a helper; it skips the provider and applies the same
   * null check.
   */
  public static DatabaseRepository provideEngineDatabaseRepository(DatabaseModule instance,
      DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.provideEngineDatabaseRepository(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DatabaseRepository get() {
    return provideEngineDatabaseRepository(module, databaseHelperProvider.get());
  }
}
