/*
 * Supplies a DatabaseHelper by handing the Application from its provider to
 * ApplicationModule.getDatabaseHelper. Every get() repeats that call and this class keeps no
 * instance, so whether one helper is shared depends on the module or on a caching wrapper placed
 * around this provider. A null helper throws NullPointerException.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.app.Application;

import com.calnovo.sdk.data.database.DatabaseHelper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GetDatabaseHelperFactory implements Provider<DatabaseHelper> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_GetDatabaseHelperFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DatabaseHelper get() {
    return getDatabaseHelper(module, applicationProvider.get());
  }

  public static DatabaseHelper getDatabaseHelper(ApplicationModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.getDatabaseHelper(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_GetDatabaseHelperFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_GetDatabaseHelperFactory(module, applicationProvider);
  }
}
