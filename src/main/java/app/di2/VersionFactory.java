package app.di2;

import app.network.api.VersionApi2;
import com.calnovo.services.version.VersionApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider that wraps the services VersionApi into VersionApi2 through DataModule.
 */
public final class VersionFactory implements Provider {
    private final DataModule module;
    private final Provider<VersionApi> versionApiProvider;

    public VersionFactory(DataModule module, Provider<VersionApi> versionApiProvider) {
        this.module = module;
        this.versionApiProvider = versionApiProvider;
    }

    public static VersionApi2 provideVersion(DataModule module, VersionApi version) {
        VersionApi2 repo = module.provideVersionRepository(version);
        // A null result from the module fails here with NullPointerException.
        Preconditions.checkNotNull(repo, "Cannot return null from a non-@Nullable @Provides method");
        return (VersionApi2) repo;
    }

    public static VersionFactory create(DataModule module, Provider<VersionApi> versionApiProvider) {
        return new VersionFactory(module, versionApiProvider);
    }

    @Override
    public VersionApi2 get() {
        // The VersionApi is resolved on each call, and the result is not cached here.
        return provideVersion(module, versionApiProvider.get());
    }
}
