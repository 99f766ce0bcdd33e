/*
 * The constructor or create keeps the module plus three providers. Each get() resolves the
 * NewsstandApi, LibraryIssueStore and CategoriesMapper in that order before handing them to the
 * static provideCategoriesInteractor$app_release. That static method is the only place in the
 * class where the module is called and its result checked, so code outside the graph can reuse it
 * with values it already holds.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor;
import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import com.calnovo.database_app.mapper.CategoriesMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the CategoriesInteractor from CategoriesModule2, joining the remote API, the local issue
 * store and the categories mapper.
 */
public final class CategoriesInteractorFactory3 implements Provider<CategoriesInteractor> {
    private final CategoriesModule2 module;

    private final Provider<NewsstandApi> newsstandsServiceProvider;

    /**
     * Supplies the LibraryIssueStore passed as the second argument, between the network API and
     * the mapper.
     */
    private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

    private final Provider<CategoriesMapper> categoriesMapperProvider;

    public CategoriesInteractorFactory3(CategoriesModule2 module,
            Provider<NewsstandApi> newsstandsServiceProvider,
            Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
            Provider<CategoriesMapper> categoriesMapperProvider) {
        this.module = module;
        this.newsstandsServiceProvider = newsstandsServiceProvider;
        this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
        this.categoriesMapperProvider = categoriesMapperProvider;
    }

    @Override
    public CategoriesInteractor get() {
        // No instance is cached here; each call yields whatever the module returns for freshly
        // fetched inputs.
        return provideCategoriesInteractor$app_release(module, newsstandsServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get(), categoriesMapperProvider.get());
    }

    public static CategoriesInteractorFactory3 create(CategoriesModule2 module,
            Provider<NewsstandApi> newsstandsServiceProvider,
            Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
            Provider<CategoriesMapper> categoriesMapperProvider) {
        return new CategoriesInteractorFactory3(module, newsstandsServiceProvider, newsstandsDatabaseRepositoryProvider, categoriesMapperProvider);
    }

    public static CategoriesInteractor provideCategoriesInteractor$app_release(CategoriesModule2 instance,
            NewsstandApi newsstandsService, LibraryIssueStore newsstandsDatabaseRepository,
            CategoriesMapper categoriesMapper) {
        // Rejects a null interactor from the module with a NullPointerException carrying the
        // message below.
        return Preconditions.checkNotNull(instance.provideCategoriesInteractor$app_release(newsstandsService, newsstandsDatabaseRepository, categoriesMapper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
