/*
 * Produces a UserApi by passing a ServicesRetrofitAdapter to
 * DataModule.provideAuthenticationService. get() fetches the adapter on each call, and the static
 * provideUserApi rejects a null result.
 */
package app.di2;

import app.network.api.UserApi;
import app.network.ServicesRetrofitAdapter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserApiFactory implements Provider {
    private final DataModule module;
    private final Provider<ServicesRetrofitAdapter> provider;

    public UserApiFactory(DataModule module, Provider<ServicesRetrofitAdapter> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserApi provideUserApi(DataModule module, ServicesRetrofitAdapter adapter) {
        // The module method's name differs from the result type, but it is the one whose result is
        // returned as the UserApi.
        UserApi api = module.provideAuthenticationService(adapter);
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    public static UserApiFactory create(DataModule module, Provider<ServicesRetrofitAdapter> provider) {
        return new UserApiFactory(module, provider);
    }

    @Override
    public UserApi get() {
        return provideUserApi(module, provider.get());
    }
}
