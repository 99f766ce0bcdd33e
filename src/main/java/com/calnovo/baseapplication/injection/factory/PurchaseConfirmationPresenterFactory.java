/*
 * Assembles a CheckoutPresenter from a CheckoutView plus purchase, payment, pricing, navigation,
 * error reporting, authentication configuration and coroutine dispatcher collaborators.
 * Construction happens in PurchaseConfirmationModule. This factory pulls a value from each
 * provider and routes them, in a fixed order, through the static method that calls the module and
 * checks for null. The CheckoutView is resolved like any other dependency, so the presenter gets
 * whatever view that provider returns at the time of get().
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.coroutine.CoroutineDispatchers;
import app.paywall.config.user.UserPreferences;
import payments.interactors.AddPaymentMethodInteractor;
import payments.interactors.PurchaseInteractor;
import app.product.mapper.PriceMapper;
import com.calnovo.baseapplication.signin.AuthConfiguration;
import com.calnovo.baseapplication.logging.ErrorReporter;
import com.calnovo.baseapplication.product.price.ProductPriceInteractor;
import com.calnovo.baseapplication.magazine.contract.CheckoutPresenter;
import com.calnovo.baseapplication.magazine.contract.CheckoutView;
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper;
import com.calnovo.baseapplication.navigation.AppNavigator;

import javax.inject.Provider;

/**
 * Builds a CheckoutPresenter through PurchaseConfirmationModule from eleven dependencies. Nothing is stored
 * between calls, so each get() may give a new presenter, depending on the module and the
 * providers' scopes.
 */
public final class PurchaseConfirmationPresenterFactory implements Provider<CheckoutPresenter> {
  /**
   * Target of every construction call. The factory calls its
   * providePurchaseConfirmationPresenter$app_release method once per get().
   */
  private final PurchaseConfirmationModule module;
  /**
   * Supplies the view the presenter will drive. It is read on every get(), like the other
   * providers.
   */
  private final Provider<CheckoutView> viewProvider;
  private final Provider<PurchaseInteractor> purchaseInteractorProvider;
  /**
   * Provider of the AddPaymentMethodInteractor. It sits third in the argument order, after the
   * purchase interactor.
   */
  private final Provider<AddPaymentMethodInteractor> paymentInfoInteractorProvider;
  private final Provider<UserPreferences> userManagerRepositoryProvider;
  private final Provider<ProductPriceInteractor> productPriceInteractorProvider;
  private final Provider<ErrorReporter> errorLogRepositoryProvider;
  private final Provider<AppNavigator> navigatorProvider;
  private final Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider;
  /**
   * Provider of the AuthConfiguration, ninth in the argument order handed to the module.
   */
  private final Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;
  private final Provider<PriceMapper> priceMapperProvider;
  /**
   * Provider of the CoroutineDispatchers, the last argument on every path through this class.
   */
  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  /**
   * Stores the module and all eleven providers without resolving or checking any of them. A null
   * provider fails only when get() calls it.
   */
  public PurchaseConfirmationPresenterFactory(PurchaseConfirmationModule module, Provider<CheckoutView> viewProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider,
      Provider<AddPaymentMethodInteractor> paymentInfoInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ProductPriceInteractor> productPriceInteractorProvider, Provider<ErrorReporter> errorLogRepositoryProvider, Provider<AppNavigator> navigatorProvider, Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider, Provider<AuthConfiguration> authenticationConfigurationInteractorProvider, Provider<PriceMapper> priceMapperProvider, Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.purchaseInteractorProvider = purchaseInteractorProvider;
    this.paymentInfoInteractorProvider = paymentInfoInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.productPriceInteractorProvider = productPriceInteractorProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.productPurchaseViewMapperProvider = productPurchaseViewMapperProvider;
    this.authenticationConfigurationInteractorProvider = authenticationConfigurationInteractorProvider;
    this.priceMapperProvider = priceMapperProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  /**
   * Static counterpart of the constructor with the identical parameter list, passing every
   * argument straight through.
   */
  public static PurchaseConfirmationPresenterFactory create(
      PurchaseConfirmationModule module, Provider<CheckoutView> viewProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider,
      Provider<AddPaymentMethodInteractor> paymentInfoInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ProductPriceInteractor> productPriceInteractorProvider,
      Provider<ErrorReporter> errorLogRepositoryProvider, Provider<AppNavigator> navigatorProvider, Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider, Provider<AuthConfiguration> authenticationConfigurationInteractorProvider, Provider<PriceMapper> priceMapperProvider, Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    return new PurchaseConfirmationPresenterFactory(module, viewProvider,
        purchaseInteractorProvider, paymentInfoInteractorProvider,
        userManagerRepositoryProvider, productPriceInteractorProvider,
        errorLogRepositoryProvider, navigatorProvider, productPurchaseViewMapperProvider, authenticationConfigurationInteractorProvider, priceMapperProvider, calnovoCoroutineDispatchersProvider);
  }

  /**
   * Static form taking resolved dependencies. PurchaseConfirmationModule arrives as $this, and the rest are
   * passed on in the same order to the module method of the same name.
   */
  public static CheckoutPresenter providePurchaseConfirmationPresenter$app_release(
      PurchaseConfirmationModule $this, CheckoutView view,
      PurchaseInteractor purchaseInteractor, AddPaymentMethodInteractor paymentInfoInteractor,
      UserPreferences userManagerRepository,
      ProductPriceInteractor productPriceInteractor, ErrorReporter errorLogRepository, AppNavigator navigator, PurchaseInfoMapper productPurchaseViewMapper, AuthConfiguration authenticationConfigurationInteractor, PriceMapper priceMapper, CoroutineDispatchers calnovoCoroutineDispatchers) {
    // The module call is the only place in this class where the presenter is created. Any setup of
    // the presenter happens inside PurchaseConfirmationModule.
    CheckoutPresenter presenter =
        $this.providePurchaseConfirmationPresenter$app_release(view,
            purchaseInteractor,
            paymentInfoInteractor,
            userManagerRepository,
            productPriceInteractor,
            errorLogRepository,
            navigator,
            productPurchaseViewMapper,
            authenticationConfigurationInteractor,
            priceMapper,
            calnovoCoroutineDispatchers);
    // A null presenter from the module throws a NullPointerException with this message, so get()
    // never hands null to its caller.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public CheckoutPresenter get() {
    // Resolves the eleven providers once each, left to right in the same order as the constructor
    // parameters, and passes the module as the first argument.
    return providePurchaseConfirmationPresenter$app_release(this.module,
        this.viewProvider.get(),
        this.purchaseInteractorProvider.get(),
        this.paymentInfoInteractorProvider.get(),
        this.userManagerRepositoryProvider.get(),
        this.productPriceInteractorProvider.get(),
        this.errorLogRepositoryProvider.get(), this.navigatorProvider.get(), this.productPurchaseViewMapperProvider.get(), this.authenticationConfigurationInteractorProvider.get(), this.priceMapperProvider.get(), this.calnovoCoroutineDispatchersProvider.get());
  }
}
