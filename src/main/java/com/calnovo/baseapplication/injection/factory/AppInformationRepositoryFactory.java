/*
 * Supplies a SystemInfo by asking AppModule for it with the current ComponentApplication. get()
 * resolves the application from its provider and hands both values to the static provide method,
 * which rejects a null result before returning it.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.device.info.SystemInfo;

import javax.inject.Provider;

public final class AppInformationRepositoryFactory implements Provider<SystemInfo> {
  private final AppModule module;
  private final Provider<ComponentApplication> applicationProvider;

  public AppInformationRepositoryFactory(AppModule module, Provider<ComponentApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppInformationRepositoryFactory create(AppModule module, Provider<ComponentApplication> applicationProvider) {
    return new AppInformationRepositoryFactory(module, applicationProvider);
  }

  public static SystemInfo provideAppInformationRepository(AppModule module, ComponentApplication application) {
    SystemInfo systemInfo = module.provideAppInformationRepository(application);
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
    // module returned null, so a null SystemInfo fails here instead of at a later use.
    Preconditions.checkNotNull(systemInfo, "Cannot return null from a non-@Nullable @Provides method");
    return systemInfo;
  }

  @Override
  public SystemInfo get() {
    // The application provider is read again on each call, and nothing is cached in this factory.
    return provideAppInformationRepository(this.module, this.applicationProvider.get());
  }
}
