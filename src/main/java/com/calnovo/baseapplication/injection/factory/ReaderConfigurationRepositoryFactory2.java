/*
 * Hands out the ReaderConfigurationRepository returned by NavigationListModule. get() delegates to
 * the static method, which calls the module and throws if the repository is null.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;

import javax.inject.Provider;

/**
 * Provider for ReaderConfigurationRepository taken from NavigationListModule, with no extra dependencies.
 */
public final class ReaderConfigurationRepositoryFactory2 implements Provider<ReaderConfigurationRepository> {
	private final NavigationListModule module;

	public ReaderConfigurationRepositoryFactory2(NavigationListModule module) {
		this.module = module;
	}

	public static ReaderConfigurationRepositoryFactory2 create(NavigationListModule module) {
		return new ReaderConfigurationRepositoryFactory2(module);
	}

	public static ReaderConfigurationRepository providerConfigurationRepository$app_release(NavigationListModule instance) {
		ReaderConfigurationRepository repository = instance.providerConfigurationRepository$app_release();
		// Throws a NullPointerException with this message when the module yields null.
		Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
		return repository;
	}

	@Override
	public ReaderConfigurationRepository get() {
		// No dependencies are resolved, so each call depends only on the module method's
		// behaviour.
		return providerConfigurationRepository$app_release(module);
	}
}
