/*
 * Produces an ArticlesApi by passing a ServicesRetrofitAdapter to
 * DataModule.provideNewsRepository. get() fetches the adapter and delegates to the static
 * provideArticlesApi, which throws instead of returning null.
 */
package app.di2;

import app.network.api.ArticlesApi;
import app.network.ServicesRetrofitAdapter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArticlesApiFactory implements Provider {
    private final DataModule module;
    private final Provider<ServicesRetrofitAdapter> provider;

    public ArticlesApiFactory(DataModule module, Provider<ServicesRetrofitAdapter> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ArticlesApi provideArticlesApi(DataModule module, ServicesRetrofitAdapter adapter) {
        ArticlesApi api = module.provideNewsRepository(adapter);
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    public static ArticlesApiFactory create(DataModule module, Provider<ServicesRetrofitAdapter> provider) {
        return new ArticlesApiFactory(module, provider);
    }

    @Override
    public ArticlesApi get() {
        // The adapter provider is asked again on each call.
        return provideArticlesApi(module, provider.get());
    }
}
