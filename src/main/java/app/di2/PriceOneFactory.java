package app.di2;

import app.network.api.AccessApi;
import app.network.ServicesRetrofitAdapter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider that builds AccessApi from the adapter and one injected integer passed as timeout.
 */
public final class PriceOneFactory implements Provider {
    private final DataModule module;
    private final Provider<ServicesRetrofitAdapter> provider;
    private final Provider<Integer> intProvider;

    public PriceOneFactory(DataModule module, Provider<ServicesRetrofitAdapter> provider, Provider<Integer> intProvider) {
        this.module = module;
        this.provider = provider;
        this.intProvider = intProvider;
    }

    public static AccessApi providePriceOne(DataModule module, ServicesRetrofitAdapter adapter, int timeout) {
        AccessApi repo = module.provideProjectRepository(adapter, timeout);
        Preconditions.checkNotNull(repo, "Cannot return null from a non-@Nullable @Provides method");
        // A null result fails here with NullPointerException.
        return repo;
    }

    public static PriceOneFactory create(DataModule module, Provider<ServicesRetrofitAdapter> provider, Provider<Integer> intProvider) {
        return new PriceOneFactory(module, provider, intProvider);
    }

    @Override
    public AccessApi get() {
        // Unboxing throws NullPointerException if the integer provider yields null.
        return providePriceOne(module, provider.get(), intProvider.get().intValue());
    }
}
