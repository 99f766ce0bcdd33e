/*
 * Provides a DatabaseRepository built by OwnerMigrationModule from a DatabaseHelper. get fetches
 * the helper from its provider on each call and passes it, with the module, to the static method.
 * That method makes the module call and rejects null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.sdk.data.database.DatabaseHelper;
import com.calnovo.sdk.domain.repository.DatabaseRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkDatabaseRepositoryFactory implements Provider {
  private final OwnerMigrationModule module;

  /**
   * Resolved only inside get. Building the factory therefore touches no database helper.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public SdkDatabaseRepositoryFactory(OwnerMigrationModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static SdkDatabaseRepositoryFactory create(OwnerMigrationModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new SdkDatabaseRepositoryFactory(module, databaseHelperProvider);
  }

  public static DatabaseRepository providesSDKDatabaseRepository$app_release(
      OwnerMigrationModule instance, DatabaseHelper databaseHelper) {
    // A null repository from the module is turned into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.providesSDKDatabaseRepository$app_release(databaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DatabaseRepository get() {
    // A new helper lookup and a new module call happen on every get. Any reuse of the repository
    // must come from the caller or from how this provider is scoped.
    return providesSDKDatabaseRepository$app_release(module, databaseHelperProvider.get());
  }
}
