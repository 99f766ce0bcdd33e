/*
 * Adapts ConfigurationModule's AuthConfiguration method to the javax.inject Provider interface.
 * The constructor or create() stores the module and two providers, and each get() resolves both
 * providers and passes their values to the static method, which calls the module and rejects a
 * null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.signin.AuthConfiguration;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;

/**
 * Supplies an AuthConfiguration through ConfigurationModule from the configuration repository
 * and the resource provider.
 */
public final class AuthenticationConfigurationInteractorFactory implements Provider<AuthConfiguration> {
  private final ConfigurationModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  public AuthenticationConfigurationInteractorFactory(ConfigurationModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  @Override
  public AuthConfiguration get() {
    // Arguments are evaluated left to right, so the configuration repository is fetched before the
    // resource provider. If either get() throws, the module is never called.
    return provideAuthenticationConfigurationInteractor$app_release(module, configurationRepositoryProvider.get(), resourcesRepositoryProvider.get());
  }

  public static AuthenticationConfigurationInteractorFactory create(ConfigurationModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider) {
    return new AuthenticationConfigurationInteractorFactory(module, configurationRepositoryProvider, resourcesRepositoryProvider);
  }

  public static AuthConfiguration provideAuthenticationConfigurationInteractor$app_release(
      ConfigurationModule module, ConfigurationRepository configurationRepository,
      ResourceProvider resourcesRepository) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message when the
    // module returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(module.provideAuthenticationConfigurationInteractor$app_release(configurationRepository, resourcesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
