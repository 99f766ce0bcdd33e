/*
 * Supplies an EnvironmentProvider by resolving the ComponentApplication provider and passing that
 * application to AppModule's provideEnvironmentRepository$app_release, rejecting a null result
 * with a NullPointerException. Each get() call resolves the application and calls the module
 * again, with no caching here.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.environment.EnvironmentProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnvironmentRepositoryFactory implements Provider<EnvironmentProvider> {
  private final AppModule module;

  private final Provider<ComponentApplication> baseApplicationProvider;

  public EnvironmentRepositoryFactory(AppModule module,
      Provider<ComponentApplication> baseApplicationProvider) {
    this.module = module;
    this.baseApplicationProvider = baseApplicationProvider;
  }

  @Override
  public EnvironmentProvider get() {
    // The application is fetched only here, at call time; constructing the factory never calls the
    // provider.
    return provideEnvironmentRepository$app_release(module, baseApplicationProvider.get());
  }

  public static EnvironmentRepositoryFactory create(AppModule module,
      Provider<ComponentApplication> baseApplicationProvider) {
    return new EnvironmentRepositoryFactory(module, baseApplicationProvider);
  }

  public static EnvironmentProvider provideEnvironmentRepository$app_release(AppModule module,
      ComponentApplication baseApplication) {
    return Preconditions.checkNotNull(module.provideEnvironmentRepository$app_release(baseApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
