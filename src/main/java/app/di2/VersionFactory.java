/*
 * Turns the VersionApi from its provider into a VersionService through
 * DataModule.provideVersionService. A null result throws rather than being returned.
 */
package app.di2;

import app.network.api.VersionService;
import com.calnovo.services.version.VersionApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider that wraps the services VersionApi into VersionService through DataModule.
 */
public final class VersionFactory implements Provider {
    private final DataModule module;
    private final Provider<VersionApi> versionApiProvider;

    public VersionFactory(DataModule module, Provider<VersionApi> versionApiProvider) {
        this.module = module;
        this.versionApiProvider = versionApiProvider;
    }

    public static VersionService provideVersion(DataModule module, VersionApi version) {
        // Whatever the module builds from the VersionApi is returned unchanged once it passes the
        // null check.
        VersionService repo = module.provideVersionService(version);
        Preconditions.checkNotNull(repo, "Cannot return null from a non-@Nullable @Provides method");
        return repo;
    }

    public static VersionFactory create(DataModule module, Provider<VersionApi> versionApiProvider) {
        return new VersionFactory(module, versionApiProvider);
    }

    @Override
    public VersionService get() {
        // The VersionApi provider is asked on every call, so this class caches nothing.
        return provideVersion(module, versionApiProvider.get());
    }
}
