/*
 * Supplies a ReaderConfigurationRepository from the module's providerConfigurationRepository
 * method and takes no dependencies. get() goes through the static method, which throws a
 * NullPointerException if the module returns null. The factory keeps no instance, so each get()
 * calls the module again.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProviderConfigurationRepositoryFactory implements Provider<ReaderConfigurationRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderConfigurationRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ReaderConfigurationRepository get() {
    return providerConfigurationRepository(module);
  }

  public static ApplicationModule_ProviderConfigurationRepositoryFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProviderConfigurationRepositoryFactory(module);
  }

  public static ReaderConfigurationRepository providerConfigurationRepository(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providerConfigurationRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
