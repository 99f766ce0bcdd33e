/*
 * Derives an int application id by passing a ComponentApplication to AppModule. get() first
 * resolves the application from applicationProvider and then calls the static method; callers that
 * already hold an application can call that method directly.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.app.base.ComponentApplication;
import javax.inject.Provider;

public final class ApplicationIdFactory implements Provider<Integer> {
  private final AppModule module;

  private final Provider<ComponentApplication> applicationProvider;

  public ApplicationIdFactory(AppModule module, Provider<ComponentApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationIdFactory create(AppModule module,
      Provider<ComponentApplication> applicationProvider) {
    return new ApplicationIdFactory(module, applicationProvider);
  }

  public static int provideApplicationId$app_release(AppModule instance,
      ComponentApplication application) {
    // The module returns a primitive int, so no null check applies here, unlike the
    // object-returning factories; get() boxes the value into an Integer.
    return instance.provideApplicationId$app_release(application);
  }

  @Override
  public Integer get() {
    return provideApplicationId$app_release(module, applicationProvider.get());
  }
}
