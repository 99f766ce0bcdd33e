/*
 * Exposes a TrialPriceGateway by combining a ProductPriceInteractor and UserPreferences through
 * FreeTrialModule.provideFreeTrialInteractor. The factory stores the module and two providers, and
 * resolves them only inside get. It then passes them to the static provide method, which rejects a
 * null module result.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.paywall.config.user.UserPreferences;
import com.calnovo.baseapplication.pricing.TrialPriceGateway;
import com.calnovo.baseapplication.product.price.ProductPriceInteractor;

import javax.inject.Provider;

public final class FreeTrialInteractorFactory implements Provider<TrialPriceGateway> {
    /**
     * Module that performs the actual construction. Its method name carries no suffix, unlike the
     * other modules.
     */
    private final FreeTrialModule module;
    /**
     * The pricing dependency is itself obtained from a provider, so a ProductPriceInteractor is
     * requested on every get call.
     */
    private final Provider<ProductPriceInteractor> productPriceInteractorProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;

    public FreeTrialInteractorFactory(FreeTrialModule module,
                                      Provider<ProductPriceInteractor> productPriceInteractorProvider,
                                      Provider<UserPreferences> userManagerRepositoryProvider) {
        this.module = module;
        this.productPriceInteractorProvider = productPriceInteractorProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    }

    /**
     * Equivalent to the constructor, with no null checks on its arguments.
     */
    public static FreeTrialInteractorFactory create(FreeTrialModule module,
                                                    Provider<ProductPriceInteractor> productPriceInteractorProvider,
                                                    Provider<UserPreferences> userManagerRepositoryProvider) {
        return new FreeTrialInteractorFactory(module, productPriceInteractorProvider, userManagerRepositoryProvider);
    }

    /**
     * If the module returns null, checkNotNull throws a NullPointerException with the quoted
     * message.
     */
    public static TrialPriceGateway provideFreeTrialInteractor(FreeTrialModule module,
                                                               ProductPriceInteractor productPriceInteractor,
                                                               UserPreferences userManagerRepository) {
        return Preconditions.checkNotNull(module.provideFreeTrialInteractor(productPriceInteractor, userManagerRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TrialPriceGateway get() {
        // The product price interactor is requested before the user preferences, following
        // argument order.
        return provideFreeTrialInteractor(module, productPriceInteractorProvider.get(),
                userManagerRepositoryProvider.get());
    }
}
