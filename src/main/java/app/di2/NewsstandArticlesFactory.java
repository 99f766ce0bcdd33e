/*
 * Produces an ArticlesApi from a NewsstandApi through DataModule.provideArticlesRepository. This
 * is a second route to the same result type, built from a different input than the adapter-based
 * provider.
 */
package app.di2;

import app.network.api.ArticlesApi;
import app.network.api.NewsstandApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsstandArticlesFactory implements Provider {
    private final DataModule module;
    private final Provider<NewsstandApi> provider;

    public NewsstandArticlesFactory(DataModule module, Provider<NewsstandApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ArticlesApi provideArticlesRepository(DataModule module, NewsstandApi api) {
        ArticlesApi repo = module.provideArticlesRepository(api);
        // A null from the module ends in a NullPointerException with this message.
        Preconditions.checkNotNull(repo, "Cannot return null from a non-@Nullable @Provides method");
        return repo;
    }

    public static NewsstandArticlesFactory create(DataModule module, Provider<NewsstandApi> provider) {
        return new NewsstandArticlesFactory(module, provider);
    }

    @Override
    public ArticlesApi get() {
        return provideArticlesRepository(module, provider.get());
    }
}
