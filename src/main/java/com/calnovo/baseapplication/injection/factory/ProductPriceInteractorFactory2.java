/*
 * Builds a ProductPriceInteractor from PurchaseConfirmationModule using five dependency providers.
 * Construction only captures the module and the providers. Each get() resolves a
 * CountryCurrencyInteractor, a LibraryIssueStore, a NewsstandApi, UserPreferences and a
 * PriceMapper, then calls the static proxy. The proxy delegates to the module and refuses a null
 * result, and it can also be used on its own when the five values are already at hand.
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

public final class ProductPriceInteractorFactory2 implements Provider {
  /**
   * Receiver of the provides method, kept for the factory's lifetime.
   */
  private final PurchaseConfirmationModule module;

  /**
   * Supplies the CountryCurrencyInteractor, the first of the five values handed to the module.
   */
  private final Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<PriceMapper> priceMapperProvider;

  /**
   * No argument is checked here; a null module or provider causes a NullPointerException only once
   * get() runs.
   */
  public ProductPriceInteractorFactory2(PurchaseConfirmationModule module,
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

  /**
   * Static equivalent of the constructor with the same parameter order.
   */
  public static ProductPriceInteractorFactory2 create(PurchaseConfirmationModule module,
      Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<PriceMapper> priceMapperProvider) {
    return new ProductPriceInteractorFactory2(module, countryCurrencyInteractorProvider,
        newsstandsDatabaseRepositoryProvider, newsstandsServiceProvider,
        userManagerRepositoryProvider, priceMapperProvider);
  }

  /** Proxies {@link PurchaseConfirmationModule#provideProductPriceInteractor$app_release} */
  public static ProductPriceInteractor provideProductPriceInteractor$app_release(
      PurchaseConfirmationModule instance, CountryCurrencyInteractor countryCurrencyInteractor,
      LibraryIssueStore newsstandsDatabaseRepository, NewsstandApi newsstandsService,
      UserPreferences userManagerRepository, PriceMapper priceMapper) {
    // checkNotNull throws a NullPointerException with this message if the module returns null;
    // otherwise the interactor is returned as the module produced it.
    return Preconditions.checkNotNull(instance.provideProductPriceInteractor$app_release(
        countryCurrencyInteractor, newsstandsDatabaseRepository, newsstandsService,
        userManagerRepository, priceMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProductPriceInteractor get() {
    // Providers are queried once each per call, in parameter order. The five types are distinct,
    // so a misordered argument list would not compile.
    return provideProductPriceInteractor$app_release(module,
        countryCurrencyInteractorProvider.get(),
        newsstandsDatabaseRepositoryProvider.get(),
        newsstandsServiceProvider.get(),
        userManagerRepositoryProvider.get(),
        priceMapperProvider.get());
  }
}
