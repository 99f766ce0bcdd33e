/*
 * Builds a LibrarySyncController from AppModule, using a ComponentApplication and a
 * SharedPreferences instance, each fetched from its own provider. get resolves both providers on
 * every call and forwards them to the static method. That method invokes the module and throws on
 * a null result. The factory itself holds no controller.
 */
package com.calnovo.baseapplication.injection.factory;

import android.content.SharedPreferences;

import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.library.domain.LibrarySyncController;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncLibraryServiceRepositoryFactory implements Provider {
  private final AppModule module;

  private final Provider<ComponentApplication> applicationProvider;

  /**
   * Resolved after the application provider in get, so a failure in the application provider means
   * this one is never asked.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SyncLibraryServiceRepositoryFactory(AppModule module,
      Provider<ComponentApplication> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static SyncLibraryServiceRepositoryFactory create(AppModule module,
      Provider<ComponentApplication> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SyncLibraryServiceRepositoryFactory(module, applicationProvider, sharedPreferencesProvider);
  }

  public static LibrarySyncController provideSyncLibraryServiceRepository$app_release(AppModule instance,
      ComponentApplication application, SharedPreferences sharedPreferences) {
    // The module receives the application and preferences exactly as resolved. Only the returned
    // controller is checked, and a null controller raises NullPointerException.
    return Preconditions.checkNotNull(instance.provideSyncLibraryServiceRepository$app_release(application, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LibrarySyncController get() {
    // Each call produces a separate module invocation. Whether repeated calls yield the same
    // controller is up to the module and the scoping of this provider.
    return provideSyncLibraryServiceRepository$app_release(module, applicationProvider.get(), sharedPreferencesProvider.get());
  }
}
