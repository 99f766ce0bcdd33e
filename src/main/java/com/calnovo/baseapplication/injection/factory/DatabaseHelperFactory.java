/*
 * Creates the AppDatabaseHelper by passing the ComponentApplication to AppModule. get() resolves
 * the application from its Provider each time and delegates to the static method, which refuses a
 * null helper.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.app.base.ComponentApplication;
import database.AppDatabaseHelper;

import javax.inject.Provider;

/**
 * Supplies the AppDatabaseHelper that ProjectConfigurationRepositoryFactory consumes, built from the
 * ComponentApplication.
 */
public final class DatabaseHelperFactory implements Provider<AppDatabaseHelper> {
  private final AppModule module;

  private final Provider<ComponentApplication> applicationProvider;

  public DatabaseHelperFactory(AppModule module,
      Provider<ComponentApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static DatabaseHelperFactory create(AppModule module,
      Provider<ComponentApplication> applicationProvider) {
    return new DatabaseHelperFactory(module, applicationProvider);
  }

  public static AppDatabaseHelper getDatabaseHelper$app_release(AppModule instance,
      ComponentApplication application) {
    AppDatabaseHelper databaseHelper = instance.getDatabaseHelper$app_release(application);
    // Throws a NullPointerException with this message if the module yields no helper.
    Preconditions.checkNotNull(databaseHelper, "Cannot return null from a non-@Nullable @Provides method");
    return databaseHelper;
  }

  @Override
  public AppDatabaseHelper get() {
    // The application is fetched on every call. Whether the helper is shared depends on the module
    // or on the binding that wraps this provider, not on this class.
    return getDatabaseHelper$app_release(module, applicationProvider.get());
  }
}
