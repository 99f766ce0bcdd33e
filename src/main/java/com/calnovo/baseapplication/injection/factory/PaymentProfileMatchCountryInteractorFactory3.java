/*
 * Assembles a PaymentProfileMatchCountryInteractor from PaymentProfileModule3 and three upstream
 * providers: a NewsstandApi, a PaymentInfoStorageInteractor and UserPreferences. create() and the
 * constructor only store these references. The work happens in get(), which pulls one value from
 * each provider and passes them, in that order, to the static provide method. That method forwards
 * them to the module and turns a null result into a NullPointerException. No instance is cached,
 * so each get() repeats the whole chain.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.user.UserPreferences;
import payments.interactors.PaymentInfoStorageInteractor;
import payments.interactors.PaymentProfileMatchCountryInteractor;
import app.network.api.NewsstandApi;

import javax.inject.Provider;

public final class PaymentProfileMatchCountryInteractorFactory3 implements Provider<PaymentProfileMatchCountryInteractor> {
  private final PaymentProfileModule3 module;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<PaymentInfoStorageInteractor> paymentInfoStorageInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public PaymentProfileMatchCountryInteractorFactory3(PaymentProfileModule3 module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<PaymentInfoStorageInteractor> paymentInfoStorageInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.paymentInfoStorageInteractorProvider = paymentInfoStorageInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  public static PaymentProfileMatchCountryInteractorFactory3 create(
      PaymentProfileModule3 module, Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<PaymentInfoStorageInteractor> paymentInfoStorageInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new PaymentProfileMatchCountryInteractorFactory3(module, newsstandsServiceProvider, paymentInfoStorageInteractorProvider, userManagerRepositoryProvider);
  }

  /**
   * Takes concrete values rather than Providers, so a caller that already holds the three
   * dependencies can build the interactor without wrapping them.
   */
  public static PaymentProfileMatchCountryInteractor providePaymentProfileMatchCountryInteractor(
      PaymentProfileModule3 instance, NewsstandApi newsstandsService,
      PaymentInfoStorageInteractor paymentInfoStorageInteractor,
      UserPreferences userManagerRepository) {
    PaymentProfileMatchCountryInteractor p = instance.providePaymentProfileMatchCountryInteractor(newsstandsService, paymentInfoStorageInteractor, userManagerRepository);
    if (p == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return p;
  }

  @Override
  public PaymentProfileMatchCountryInteractor get() {
    // Providers are queried left to right in argument order. If one throws, the later providers
    // are never asked and the module is not called.
    return providePaymentProfileMatchCountryInteractor(this.module, newsstandsServiceProvider.get(), paymentInfoStorageInteractorProvider.get(), userManagerRepositoryProvider.get());
  }
}
