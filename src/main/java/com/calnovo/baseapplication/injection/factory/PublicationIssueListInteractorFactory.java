/*
 * Creates a PublicationIssueListInteractor that IssueListModule assembles from a NewsstandApi, a
 * LibraryIssueStore and a NewsstandsConverter. The factory itself holds only the module and three
 * providers; lookups happen on each get(), which forwards the resolved values to the static
 * provide method. That method calls the module and refuses a null result with
 * NullPointerException, so a caller of get() receives either a non-null interactor or an
 * exception.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.domain.PublicationIssueListInteractor;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.network.api.NewsstandApi;
import app.library.store.LibraryIssueStore;

public final class PublicationIssueListInteractorFactory
        implements Provider<PublicationIssueListInteractor> {
    private final IssueListModule module;
    private final Provider<NewsstandApi> newsstandsServiceProvider;
    /**
     * Yields the LibraryIssueStore passed second to the module.
     */
    private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;
    private final Provider<NewsstandsConverter> newsstandsConverterProvider;

    /**
     * References are stored as given; none of them is checked for null here.
     */
    public PublicationIssueListInteractorFactory(IssueListModule module,
                                                 Provider<NewsstandApi> newsstandsServiceProvider,
                                                 Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
                                                 Provider<NewsstandsConverter> newsstandsConverterProvider) {
        this.module = module;
        this.newsstandsServiceProvider = newsstandsServiceProvider;
        this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
        this.newsstandsConverterProvider = newsstandsConverterProvider;
    }

    public static PublicationIssueListInteractorFactory create(IssueListModule module,
                                                               Provider<NewsstandApi> newsstandsServiceProvider,
                                                               Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
                                                               Provider<NewsstandsConverter> newsstandsConverterProvider) {
        return new PublicationIssueListInteractorFactory(module, newsstandsServiceProvider,
                newsstandsDatabaseRepositoryProvider, newsstandsConverterProvider);
    }

    public static PublicationIssueListInteractor providePublicationIssueListInteractor$app_release(
            IssueListModule instance,
            NewsstandApi newsstandsService,
            LibraryIssueStore newsstandsDatabaseRepository,
            NewsstandsConverter newsstandsConverter) {
        // The message literal split across lines is joined at compile time into one constant, the
        // same text the other factories use.
        return Preconditions.checkNotNull(instance
                .providePublicationIssueListInteractor$app_release(newsstandsService, newsstandsDatabaseRepository, newsstandsConverter), "Cannot return null from a non-@Nullable @Provides " +
                "method");
    }

    @Override
    public PublicationIssueListInteractor get() {
        // Resolves the API, the store and the converter in that order on every call, with no
        // caching, so repeated calls may build separate interactors unless the module or providers
        // reuse instances.
        return providePublicationIssueListInteractor$app_release(module,
                newsstandsServiceProvider.get(),
                newsstandsDatabaseRepositoryProvider.get(), newsstandsConverterProvider.get());
    }
}
