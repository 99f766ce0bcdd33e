/*
 * Adapts PaymentProfileModule4's providePaymentProfileMatchCountryInteractor to a javax.inject
 * Provider. An instance holds the module plus providers for NewsstandApi,
 * PaymentInfoStorageInteractor and UserPreferences. get() resolves them and hands the values, in
 * that order, to the static helper. The helper calls the module and turns a null result into an
 * error. The constructor, create, the helper and get() all keep this same argument order.
 */
package com.calnovo.baseapplication.injection.factory;

import app.network.api.NewsstandApi;
import payments.interactors.PaymentInfoStorageInteractor;
import app.paywall.config.user.UserPreferences;
import payments.interactors.PaymentProfileMatchCountryInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a PaymentProfileMatchCountryInteractor from PaymentProfileModule4. A new instance is
 * built on every get().
 */
public final class PaymentProfileMatchCountryInteractorFactory4
        implements Provider<PaymentProfileMatchCountryInteractor> {
    /**
     * Every get() uses this one module, so any state the module keeps is shared across all calls.
     */
    private final PaymentProfileModule4 module;
    /**
     * Each of these providers is asked again on every get(), and whether it hands back the same
     * object depends on its own scope.
     */
    private final Provider<NewsstandApi> newsstandsServiceProvider;
    private final Provider<PaymentInfoStorageInteractor> paymentInfoStorageInteractorProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;

    /**
     * Only stores references. The three providers stay unresolved until get().
     */
    public PaymentProfileMatchCountryInteractorFactory4(PaymentProfileModule4 module,
                                                       Provider<NewsstandApi> newsstandsServiceProvider,
                                                       Provider<PaymentInfoStorageInteractor> paymentInfoStorageInteractorProvider,
                                                       Provider<UserPreferences> userManagerRepositoryProvider) {
        // No argument is checked. A null module or provider fails only once get() runs, as a
        // NullPointerException.
        this.module = module;
        this.newsstandsServiceProvider = newsstandsServiceProvider;
        this.paymentInfoStorageInteractorProvider = paymentInfoStorageInteractorProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    }

    public static PaymentProfileMatchCountryInteractorFactory4 create(PaymentProfileModule4 module,
                                                                     Provider<NewsstandApi> newsstandsServiceProvider,
                                                                     Provider<PaymentInfoStorageInteractor> paymentInfoStorageInteractorProvider,
                                                                     Provider<UserPreferences> userManagerRepositoryProvider) {
        // Pass-through factory method. The argument order mirrors the constructor.
        return new PaymentProfileMatchCountryInteractorFactory4(
                module,
                newsstandsServiceProvider,
                paymentInfoStorageInteractorProvider,
                userManagerRepositoryProvider);
    }

    /**
     * Static build path. The helper's paymentInfoStorage parameter receives the value from
     * paymentInfoStorageInteractorProvider.
     */
    public static PaymentProfileMatchCountryInteractor providePaymentProfileMatchCountryInteractor(
            PaymentProfileModule4 instance,
            NewsstandApi newsstandsService,
            PaymentInfoStorageInteractor paymentInfoStorage,
            UserPreferences userManagerRepository) {
        // The values go to the module unchanged and in parameter order, and any exception it
        // throws passes straight to the caller.
        PaymentProfileMatchCountryInteractor provider = instance.providePaymentProfileMatchCountryInteractor(
                newsstandsService,
                paymentInfoStorage,
                userManagerRepository);
        // Rejects a null return from the non-@Nullable module method with this message.
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }

    /**
     * Fetches the three dependencies in order on every call, then delegates to the static helper.
     */
    @Override
    public PaymentProfileMatchCountryInteractor get() {
        // The resolution order decides which dependency is created first. A provider that throws
        // stops the later ones and skips the module call.
        return providePaymentProfileMatchCountryInteractor(
                module,
                newsstandsServiceProvider.get(),
                paymentInfoStorageInteractorProvider.get(),
                userManagerRepositoryProvider.get());
    }
}
