/*
 * Produces a SubscriptionApi by passing a ServicesRetrofitAdapter to
 * DataModule.provideSubscriptionApi. get() fetches the adapter on each call and delegates to the
 * static method, which throws if the module returns null.
 */
package app.di2;

import app.network.api.SubscriptionApi;
import app.network.ServicesRetrofitAdapter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubscriptionApiFactory implements Provider {
    private final DataModule module;
    private final Provider<ServicesRetrofitAdapter> provider;

    public SubscriptionApiFactory(DataModule module, Provider<ServicesRetrofitAdapter> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SubscriptionApi provideSubscriptionApi(DataModule module, ServicesRetrofitAdapter adapter) {
        SubscriptionApi api = module.provideSubscriptionApi(adapter);
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    public static SubscriptionApiFactory create(DataModule module, Provider<ServicesRetrofitAdapter> provider) {
        return new SubscriptionApiFactory(module, provider);
    }

    @Override
    public SubscriptionApi get() {
        // Nothing is cached, so every call goes back to the adapter provider and the module.
        return provideSubscriptionApi(module, provider.get());
    }
}
