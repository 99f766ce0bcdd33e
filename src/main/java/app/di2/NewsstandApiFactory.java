/*
 * Supplies a NewsstandApi each time get() runs. It reads the adapter and three integers from their
 * providers, unboxes the integers and hands everything to the module's provideNewsstandsService.
 * create and the constructor store the providers without calling them. The static
 * provideNewsstandApi null-checks whatever the module returns.
 */
package app.di2;

import app.network.api.NewsstandApi;
import app.network.ServicesRetrofitAdapter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider that builds NewsstandApi from the adapter and three injected integers, passed in
 * provider order.
 */
public final class NewsstandApiFactory implements Provider {
    private final DataModule module;
    private final Provider<ServicesRetrofitAdapter> provider;
    /**
     * The three integer providers have identical types, so only their position decides which
     * module parameter each one fills.
     */
    private final Provider<Integer> intProvider1;
    private final Provider<Integer> intProvider2;
    private final Provider<Integer> intProvider3;

    public NewsstandApiFactory(DataModule module, Provider<ServicesRetrofitAdapter> provider, Provider<Integer> intProvider1,
                             Provider<Integer> intProvider2, Provider<Integer> intProvider3) {
        this.module = module;
        this.provider = provider;
        this.intProvider1 = intProvider1;
        this.intProvider2 = intProvider2;
        this.intProvider3 = intProvider3;
    }

    /**
     * The module method called here is provideNewsstandsService; v1, v2 and v3 reach it in the
     * order received.
     */
    public static NewsstandApi provideNewsstandApi(DataModule module, ServicesRetrofitAdapter adapter, int v1, int v2, int v3) {
        NewsstandApi repo = module.provideNewsstandsService(adapter, v1, v2, v3);
        // A null result from the module fails here with NullPointerException.
        Preconditions.checkNotNull(repo, "Cannot return null from a non-@Nullable @Provides method");
        return repo;
    }

    public static NewsstandApiFactory create(DataModule module, Provider<ServicesRetrofitAdapter> provider,
                                           Provider<Integer> intProvider1, Provider<Integer> intProvider2,
                                           Provider<Integer> intProvider3) {
        return new NewsstandApiFactory(module, provider, intProvider1, intProvider2, intProvider3);
    }

    /**
     * Each get() repeats all provider reads and the module call; nothing is kept between calls.
     */
    @Override
    public NewsstandApi get() {
        // Each Integer is unboxed, so a null from any of the three providers throws
        // NullPointerException.
        return provideNewsstandApi(module, provider.get(), intProvider1.get().intValue(), intProvider2.get().intValue(), intProvider3.get().intValue());
    }
}
