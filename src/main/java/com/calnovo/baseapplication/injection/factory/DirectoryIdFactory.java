/*
 * Supplies an int from AppModule.provideDirectoryId$app_release, computed from the
 * ComponentApplication provider and boxed as Integer to satisfy Provider<Integer>.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.app.base.ComponentApplication;

import javax.inject.Provider;

public final class DirectoryIdFactory implements Provider<Integer> {
  private final AppModule module;

  private final Provider<ComponentApplication> applicationProvider;

  public DirectoryIdFactory(AppModule module,
      Provider<ComponentApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static DirectoryIdFactory create(AppModule module,
      Provider<ComponentApplication> applicationProvider) {
    return new DirectoryIdFactory(module, applicationProvider);
  }

  /**
   * Returns a primitive int, so there is nothing to null-check and no checkNotNull is applied.
   */
  public static int provideDirectoryId$app_release(AppModule module, ComponentApplication application) {
    return module.provideDirectoryId$app_release(application);
  }

  @Override
  public Integer get() {
    // Integer.valueOf boxes the result, and values from -128 to 127 come from its shared cache, so
    // compare results with equals rather than ==.
    return Integer.valueOf(provideDirectoryId$app_release(module, applicationProvider.get()));
  }
}
