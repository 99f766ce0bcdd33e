/*
 * Supplies the ComponentApplication held by AppModule as a javax.inject Provider, which lets other
 * factories such as ApplicationIdFactory take it as a dependency. get() defers to the static
 * method, and that method rejects a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.app.base.ComponentApplication;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationContextFactory implements Provider<ComponentApplication> {
  private final AppModule module;

  public ApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  public static ApplicationContextFactory create(AppModule module) {
    return new ApplicationContextFactory(module);
  }

  public static ComponentApplication provideCalnovoApplicationContext$app_release(AppModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so get() never hands out null.
    return Preconditions.checkNotNull(instance.provideCalnovoApplicationContext$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ComponentApplication get() {
    return provideCalnovoApplicationContext$app_release(module);
  }
}
