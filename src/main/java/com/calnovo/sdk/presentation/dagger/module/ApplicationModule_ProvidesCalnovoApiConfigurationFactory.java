/*
 * get() and the static providesCalnovoApiConfiguration are the only path to the module method
 * here. The static method rejects a null return with a NullPointerException carrying a fixed
 * message. No value is cached, so whether callers share one configuration depends on the module
 * method.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoApiConfiguration;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CalnovoApiConfiguration straight from the module, with no inputs.
 */
public final class ApplicationModule_ProvidesCalnovoApiConfigurationFactory implements Provider<CalnovoApiConfiguration> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesCalnovoApiConfigurationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CalnovoApiConfiguration get() {
    return providesCalnovoApiConfiguration(module);
  }

  public static ApplicationModule_ProvidesCalnovoApiConfigurationFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesCalnovoApiConfigurationFactory(module);
  }

  /**
   * Can be called without a factory instance when the module is already at hand.
   */
  public static CalnovoApiConfiguration providesCalnovoApiConfiguration(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesCalnovoApiConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
