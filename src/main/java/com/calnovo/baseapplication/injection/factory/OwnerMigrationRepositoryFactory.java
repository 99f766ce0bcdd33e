/*
 * Supplies a ContentOwnerMigrationRepository built by OwnerMigrationModule from a
 * DatabaseRepository. get() resolves the database repository from its provider on each call and
 * passes it to the static provides method, which calls the module and rejects a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides ContentOwnerMigrationRepository through OwnerMigrationModule on top of the SDK
 * DatabaseRepository.
 */
public final class OwnerMigrationRepositoryFactory implements Provider<ContentOwnerMigrationRepository> {
  private final OwnerMigrationModule module;

  /**
   * Resolved once per get() call, not when the factory is constructed.
   */
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public OwnerMigrationRepositoryFactory(OwnerMigrationModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public ContentOwnerMigrationRepository get() {
    return providesOwnerMigrationRepository$app_release(module, databaseRepositoryProvider.get());
  }

  /**
   * Wraps the provider without resolving it.
   */
  public static OwnerMigrationRepositoryFactory create(OwnerMigrationModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new OwnerMigrationRepositoryFactory(module, databaseRepositoryProvider);
  }

  public static ContentOwnerMigrationRepository providesOwnerMigrationRepository$app_release(
      OwnerMigrationModule instance, DatabaseRepository databaseRepository) {
    // Throws NullPointerException with the given message if the module yields null; otherwise
    // passes the module's repository through.
    return Preconditions.checkNotNull(instance.providesOwnerMigrationRepository$app_release(databaseRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
