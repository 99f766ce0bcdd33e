/*
 * Produces a FreeTrialPresenter through FreeTrialModule from a navigator, a TrialPriceGateway, a
 * PurchaseInfoMapper, a subscription validation interactor and coroutine dispatchers. get()
 * resolves the five providers and then routes through the static providesPresenter instead of
 * calling the module itself. As a result, the null check on the module's result lives in that one
 * method. The constructor and create only store providers, and nothing is resolved until get().
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper;
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractor;
import com.calnovo.baseapplication.magazine.contract.FreeTrialPresenter;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.pricing.TrialPriceGateway;

import app.coroutine.CoroutineDispatchers;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterProviderFactory implements Provider {
  /**
   * Passed as the instance argument to providesPresenter on every get().
   */
  private final FreeTrialModule module;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<TrialPriceGateway> freeTrialInteractorProvider;

  private final Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider;

  private final Provider<SubscriptionValidationInteractor> validationInteractorProvider;

  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  public PresenterProviderFactory(
      FreeTrialModule module,
      Provider<AppNavigator> navigatorProvider,
      Provider<TrialPriceGateway> freeTrialInteractorProvider,
      Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider,
      Provider<SubscriptionValidationInteractor> validationInteractorProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    // The constructor stores the providers unresolved, so a failing provider only surfaces when
    // get() calls it.
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.freeTrialInteractorProvider = freeTrialInteractorProvider;
    this.productPurchaseViewMapperProvider = productPurchaseViewMapperProvider;
    this.validationInteractorProvider = validationInteractorProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  @Override
  public FreeTrialPresenter get() {
    // Arguments are resolved left to right, navigator first and dispatchers last. Each call
    // resolves all five again and builds the presenter through the module once more, so sharing
    // only happens if the module or the providers return shared objects.
    return providesPresenter(
        module,
        navigatorProvider.get(),
        freeTrialInteractorProvider.get(),
        productPurchaseViewMapperProvider.get(),
        validationInteractorProvider.get(),
        calnovoCoroutineDispatchersProvider.get());
  }

  /**
   * Takes the same five providers in the same order as the constructor.
   */
  public static PresenterProviderFactory create(
      FreeTrialModule module,
      Provider<AppNavigator> navigatorProvider,
      Provider<TrialPriceGateway> freeTrialInteractorProvider,
      Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider,
      Provider<SubscriptionValidationInteractor> validationInteractorProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    return new PresenterProviderFactory(
        module,
        navigatorProvider,
        freeTrialInteractorProvider,
        productPurchaseViewMapperProvider,
        validationInteractorProvider,
        calnovoCoroutineDispatchersProvider);
  }

  /**
   * Proxies {@link FreeTrialModule#providesPresenter(AppNavigator, TrialPriceGateway,
   * PurchaseInfoMapper, SubscriptionValidationInteractor, CoroutineDispatchers)}.
   */
  public static FreeTrialPresenter providesPresenter(
      FreeTrialModule instance,
      AppNavigator navigator,
      TrialPriceGateway freeTrialInteractor,
      PurchaseInfoMapper productPurchaseViewMapper,
      SubscriptionValidationInteractor validationInteractor,
      CoroutineDispatchers calnovoCoroutineDispatchers) {
    // Throws NullPointerException with this message when the module returns null, so neither get()
    // nor a direct caller ever receives null from here.
    return Preconditions.checkNotNull(
        instance.providesPresenter(
            navigator,
            freeTrialInteractor,
            productPurchaseViewMapper,
            validationInteractor,
            calnovoCoroutineDispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
