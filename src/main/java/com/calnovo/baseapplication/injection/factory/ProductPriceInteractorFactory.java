/*
 * Builds a ProductPriceInteractor through FreeTrialModule from five inputs: a
 * CountryCurrencyInteractor, a LibraryIssueStore, a NewsstandApi, UserPreferences and a
 * PriceMapper. The constructor or create stores the module and five providers. get() resolves them
 * in that order and passes the results to the static provideProductPriceInteractor, which calls
 * the module and throws if it returns null. Nothing is held between calls other than the providers
 * themselves.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.product.price.ProductPriceInteractor;
import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import app.paywall.config.user.UserPreferences;
import app.product.mapper.PriceMapper;
import payments.interactors.CountryCurrencyInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductPriceInteractorFactory implements Provider<ProductPriceInteractor> {
    private final FreeTrialModule module;

    /**
     * Supplies the CountryCurrencyInteractor passed first to the module.
     */
    private final Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider;

    /**
     * Supplies the LibraryIssueStore passed second, ahead of the NewsstandApi; the two have
     * different types, so swapping them would not compile.
     */
    private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

    private final Provider<NewsstandApi> newsstandsServiceProvider;

    private final Provider<UserPreferences> userManagerRepositoryProvider;

    private final Provider<PriceMapper> priceMapperProvider;

    public ProductPriceInteractorFactory(FreeTrialModule module,
            Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider,
            Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
            Provider<NewsstandApi> newsstandsServiceProvider,
            Provider<UserPreferences> userManagerRepositoryProvider,
            Provider<PriceMapper> priceMapperProvider) {
        this.module = module;
        this.countryCurrencyInteractorProvider = countryCurrencyInteractorProvider;
        this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
        this.newsstandsServiceProvider = newsstandsServiceProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.priceMapperProvider = priceMapperProvider;
    }

    @Override
    public ProductPriceInteractor get() {
        // Provider calls run left to right; if any provider throws, the module method is not
        // reached and no interactor is produced.
        return provideProductPriceInteractor(module, countryCurrencyInteractorProvider.get(), newsstandsDatabaseRepositoryProvider.get(), newsstandsServiceProvider.get(), userManagerRepositoryProvider.get(), priceMapperProvider.get());
    }

    public static ProductPriceInteractorFactory create(FreeTrialModule module,
            Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider,
            Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
            Provider<NewsstandApi> newsstandsServiceProvider,
            Provider<UserPreferences> userManagerRepositoryProvider,
            Provider<PriceMapper> priceMapperProvider) {
        return new ProductPriceInteractorFactory(module, countryCurrencyInteractorProvider, newsstandsDatabaseRepositoryProvider, newsstandsServiceProvider, userManagerRepositoryProvider, priceMapperProvider);
    }

    public static ProductPriceInteractor provideProductPriceInteractor(FreeTrialModule instance,
            CountryCurrencyInteractor countryCurrencyInteractor,
            LibraryIssueStore newsstandsDatabaseRepository,
            NewsstandApi newsstandsService, UserPreferences userManagerRepository,
            PriceMapper priceMapper) {
        // Throws NullPointerException with the message below if the module yields null; otherwise
        // the interactor is returned unchanged.
        return Preconditions.checkNotNull(instance.provideProductPriceInteractor(countryCurrencyInteractor, newsstandsDatabaseRepository, newsstandsService, userManagerRepository, priceMapper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
