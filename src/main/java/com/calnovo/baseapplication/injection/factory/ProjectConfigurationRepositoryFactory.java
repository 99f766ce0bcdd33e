package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import database.AppDatabaseHelper;
import app.library.store.KeyValueStore;

import javax.inject.Provider;

/**
 * Supplies the KeyValueStore built by DatabaseRepositoryModule from a AppDatabaseHelper.
 * CountryCurrencyInteractorFactory8 takes a KeyValueStore provider as its input.
 */
public final class ProjectConfigurationRepositoryFactory implements Provider<KeyValueStore> {
  private final DatabaseRepositoryModule module;

  private final Provider<AppDatabaseHelper> databaseHelperProvider;

  public ProjectConfigurationRepositoryFactory(DatabaseRepositoryModule module,
      Provider<AppDatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static ProjectConfigurationRepositoryFactory create(DatabaseRepositoryModule module,
      Provider<AppDatabaseHelper> databaseHelperProvider) {
    return new ProjectConfigurationRepositoryFactory(module, databaseHelperProvider);
  }

  /**
   * The $app_release suffix has to match the module method's name exactly, because this method
   * calls it under that name.
   */
  public static KeyValueStore provideProjectConfigurationRepository$app_release(
      DatabaseRepositoryModule instance, AppDatabaseHelper databaseHelper) {
    KeyValueStore repository = instance.provideProjectConfigurationRepository$app_release(databaseHelper);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public KeyValueStore get() {
    // The AppDatabaseHelper is resolved on every get(), so this store depends on
    // DatabaseHelperFactory or on whatever binding supplies it.
    return provideProjectConfigurationRepository$app_release(module, databaseHelperProvider.get());
  }
}
