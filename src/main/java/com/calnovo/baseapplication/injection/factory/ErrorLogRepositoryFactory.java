/*
 * Supplies the ErrorReporter from AppModule as a Provider. Each get() calls the module anew and
 * fails with NullPointerException if it returns null, so no instance is kept here.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.logging.ErrorReporter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ErrorLogRepositoryFactory implements Provider {
  private final AppModule module;

  public ErrorLogRepositoryFactory(AppModule module) {
    this.module = module;
  }

  public static ErrorLogRepositoryFactory create(AppModule module) {
    return new ErrorLogRepositoryFactory(module);
  }

  /**
   * The static form lets callers obtain the reporter from a module without creating this factory.
   */
  public static ErrorReporter provideErrorLogRepository$app_release(AppModule module) {
    return Preconditions.checkNotNull(module.provideErrorLogRepository$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ErrorReporter get() {
    return provideErrorLogRepository$app_release(module);
  }
}
