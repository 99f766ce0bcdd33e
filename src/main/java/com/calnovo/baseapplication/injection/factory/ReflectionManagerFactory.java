/*
 * Supplies ReflectionManager from AppModule with no inputs: get() forwards the module to the
 * static method, which calls providesReflectionManager$app_release and throws a
 * NullPointerException when it returns null. This class keeps no result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.reflection.ReflectionManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReflectionManagerFactory implements Provider<ReflectionManager> {
  private final AppModule module;

  public ReflectionManagerFactory(AppModule module) {
    this.module = module;
  }

  public static ReflectionManagerFactory create(AppModule module) {
    return new ReflectionManagerFactory(module);
  }

  public static ReflectionManager providesReflectionManager$app_release(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesReflectionManager$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReflectionManager get() {
    return providesReflectionManager$app_release(module);
  }
}
