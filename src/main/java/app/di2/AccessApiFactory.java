/*
 * Defers building AccessApi until get(). That call reads the adapter and a boxed project id from
 * their providers, unboxes the id and calls the module's provideAccessApi, whose result is
 * null-checked. The static provideAccessApi serves callers that already hold the values, and
 * create only stores the three references.
 */
package app.di2;

import app.network.api.AccessApi;
import app.network.ServicesRetrofitAdapter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider that builds AccessApi from the adapter and the injected project id.
 */
public final class AccessApiFactory implements Provider {
    private final DataModule module;
    private final Provider<ServicesRetrofitAdapter> provider;
    private final Provider<Integer> intProvider;

    public AccessApiFactory(DataModule module, Provider<ServicesRetrofitAdapter> provider, Provider<Integer> intProvider) {
        this.module = module;
        this.provider = provider;
        this.intProvider = intProvider;
    }

    public static AccessApi provideAccessApi(DataModule module, ServicesRetrofitAdapter adapter, int projectId) {
        AccessApi repo = module.provideAccessApi(adapter, projectId);
        Preconditions.checkNotNull(repo, "Cannot return null from a non-@Nullable @Provides method");
        // A null result fails here with NullPointerException.
        return repo;
    }

    public static AccessApiFactory create(DataModule module, Provider<ServicesRetrofitAdapter> provider, Provider<Integer> intProvider) {
        return new AccessApiFactory(module, provider, intProvider);
    }

    /**
     * Nothing is cached, so each get() asks both providers again and builds a fresh AccessApi
     * unless the module returns a shared one.
     */
    @Override
    public AccessApi get() {
        // Unboxing throws NullPointerException if the integer provider yields null.
        return provideAccessApi(module, provider.get(), intProvider.get().intValue());
    }
}
