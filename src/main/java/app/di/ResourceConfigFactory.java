/*
 * Supplies a ResourceProvider by passing Resources to RepositoryModule.provideResourceRepository.
 * get() reads Resources from its Provider each time and calls the static provideResourceConfig,
 * which rejects a null module result with a NullPointerException.
 */
package app.di;

import android.content.res.Resources;

import app.paywall.config.resources.ResourceProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceConfigFactory implements Provider<ResourceProvider> {
    private final RepositoryModule module;
    private final Provider<Resources> resourcesProvider;

    public ResourceConfigFactory(RepositoryModule module, Provider<Resources> provider) {
        this.module = module;
        this.resourcesProvider = provider;
    }

    public static ResourceConfigFactory create(RepositoryModule module, Provider<Resources> provider) {
        return new ResourceConfigFactory(module, provider);
    }

    public static ResourceProvider provideResourceConfig(RepositoryModule module, Resources resources) {
        return Preconditions.checkNotNull(module.provideResourceRepository(resources), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ResourceProvider get() {
        // Nothing is cached, so every get() makes a fresh module call; any reuse depends on the
        // module or the Provider supplied.
        return provideResourceConfig(this.module, this.resourcesProvider.get());
    }
}
