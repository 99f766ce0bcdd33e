/*
 * Builds the free-trial screen's presenter and the pricing chain behind it. The PriceMapper chosen
 * by the store flag feeds ProductPriceInteractorImpl along with a CountryCurrencyInteractor. That
 * product price interactor feeds the TrialPriceGateway, and the gateway plus a
 * SubscriptionValidationInteractor feed the presenter, so each piece must be built before the one
 * that takes it. The only state is the constructor's view, which only providesPresenter uses.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.baseapplication.issue.presentation.presenter.FreeTrialPresenter as FreeTrialPresenterImpl
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractorImpl
import com.calnovo.baseapplication.magazine.contract.FreeTrialInfoView
import com.calnovo.baseapplication.magazine.contract.FreeTrialPresenter
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.pricing.TrialPriceGateway
import com.calnovo.baseapplication.pricing.TrialPriceGatewayImpl
import com.calnovo.baseapplication.product.price.ProductPriceInteractor
import com.calnovo.baseapplication.product.price.ProductPriceInteractorImpl
import app.coroutine.CoroutineDispatchers
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.network.api.AccessApi
import app.network.api.NewsstandApi
import app.network.api.SubscriptionApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.user.UserPreferences
import app.product.mapper.GooglePriceMapper
import app.product.mapper.PriceMapper
import payments.interactors.CountryCurrencyInteractor
import payments.interactors.CountryCurrencyInteractorImpl
import payments.repository.google.GoogleIapRepository
import com.calnovo.baseapplication.braintree.mapper.BraintreePriceMapper

class FreeTrialModule(val view: FreeTrialInfoView) {
  fun provideFreeTrialInteractor(
    productPriceInteractor: ProductPriceInteractor,
    userManagerRepository: UserPreferences
  ): TrialPriceGateway {
    // The gateway wraps the product price interactor together with the user preferences, so the
    // result of provideProductPriceInteractor is the one to pass here.
    return TrialPriceGatewayImpl(productPriceInteractor, userManagerRepository)
  }

  fun providesCountryCurrencyInteractor(
    newsstandsService: NewsstandApi,
    userManagerRepository: UserPreferences,
    projectConfigurationRepository: KeyValueStore
  ): CountryCurrencyInteractor {
    return CountryCurrencyInteractorImpl(
      newsstandsService,
      userManagerRepository,
      projectConfigurationRepository
    )
  }

  fun provideProductPriceInteractor(
    countryCurrencyInteractor: CountryCurrencyInteractor,
    newsstandsDatabaseRepository: LibraryIssueStore,
    newsstandsService: NewsstandApi,
    userManagerRepository: UserPreferences,
    priceMapper: PriceMapper
  ): ProductPriceInteractor {
    // The country-currency interactor and the price mapper made by this module are both inputs
    // here, and every argument goes through in parameter order.
    return ProductPriceInteractorImpl(
      countryCurrencyInteractor,
      newsstandsDatabaseRepository,
      newsstandsService,
      userManagerRepository,
      priceMapper
    )
  }

  fun providesAccessSubscriptionValidationInteractor(
    entitlementService: AccessApi,
    newsstandsService: NewsstandApi,
    fulfillmentService: SubscriptionApi,
    userManagerRepository: UserPreferences
  ): SubscriptionValidationInteractor {
    // Built from the access, newsstand and subscription APIs plus user preferences; StoreModule2
    // builds the same class but exposes it as AccessSubscriptionValidationInteractor.
    return SubscriptionValidationInteractorImpl(
      entitlementService,
      newsstandsService,
      fulfillmentService,
      userManagerRepository
    )
  }

  fun providesPriceMapper(
    configurationRepository: ConfigurationRepository,
    googleIapRepository: GoogleIapRepository
  ): PriceMapper {
    // The flag is read on every call. True gives a GooglePriceMapper over the Google in-app
    // repository, and false gives a BraintreePriceMapper with no arguments, leaving
    // googleIapRepository unused.
    return if (configurationRepository.isStoreEnabled())
      GooglePriceMapper(googleIapRepository)
    else
      BraintreePriceMapper()
  }

  fun providesPresenter(
    navigator: AppNavigator,
    freeTrialInteractor: TrialPriceGateway,
    productPurchaseViewMapper: PurchaseInfoMapper,
    validationInteractor: SubscriptionValidationInteractor,
    calnovoCoroutineDispatchers: CoroutineDispatchers
  ): FreeTrialPresenter {
    // FreeTrialPresenterImpl is the aliased import of the concrete presenter, whose simple name
    // matches the FreeTrialPresenter contract returned here. The navigator moves from the first
    // parameter to the fourth constructor argument, after the mapper.
    return FreeTrialPresenterImpl(
      view,
      freeTrialInteractor,
      productPurchaseViewMapper,
      navigator,
      validationInteractor,
      calnovoCoroutineDispatchers
    )
  }
}
