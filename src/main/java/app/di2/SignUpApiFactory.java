/*
 * Produces a SignUpApi by passing a ServicesRetrofitAdapter and an int to
 * DataModule.provideSignUpApi. get() fetches both from their providers, unboxes the Integer, and
 * delegates to the static provideSignUpApi, which rejects a null result.
 */
package app.di2;

import app.network.api.SignUpApi;
import app.network.ServicesRetrofitAdapter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignUpApiFactory implements Provider {
    private final DataModule module;
    private final Provider<ServicesRetrofitAdapter> provider;
    private final Provider<Integer> intProvider;

    public SignUpApiFactory(DataModule module, Provider<ServicesRetrofitAdapter> provider, Provider<Integer> intProvider) {
        this.module = module;
        this.provider = provider;
        this.intProvider = intProvider;
    }

    public static SignUpApi provideSignUpApi(DataModule module, ServicesRetrofitAdapter adapter, int value) {
        SignUpApi api = module.provideSignUpApi(adapter, value);
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    public static SignUpApiFactory create(DataModule module, Provider<ServicesRetrofitAdapter> provider, Provider<Integer> intProvider) {
        return new SignUpApiFactory(module, provider, intProvider);
    }

    @Override
    public SignUpApi get() {
        // The adapter is fetched first; if the Integer provider yields null, intValue() throws a
        // NullPointerException before the module is called.
        return provideSignUpApi(module, provider.get(), intProvider.get().intValue());
    }
}
