/*
 * Wires the purchase confirmation screen: the view handed to the module's constructor, a
 * PurchaseConfirmationPresenter bound as CheckoutPresenter, and the interactors and price mapper
 * it depends on. Dagger resolves the presenter's parameters through the other providers here, and
 * the price and purchase interactors both depend on CountryCurrencyInteractor. None of these
 * bindings are scoped, so every injection builds fresh objects; the presenter's
 * ProductPriceInteractor and PurchaseInteractor each receive their own CountryCurrencyInteractor,
 * and the presenter and price interactor each get their own PriceMapper.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.braintree.mapper.BraintreePriceMapper
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper
import com.calnovo.baseapplication.issue.presentation.presenter.PurchaseConfirmationPresenter
import com.calnovo.baseapplication.logging.ErrorReporter
import com.calnovo.baseapplication.magazine.contract.CheckoutPresenter
import com.calnovo.baseapplication.magazine.contract.CheckoutView
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.product.price.ProductPriceInteractor
import com.calnovo.baseapplication.product.price.ProductPriceInteractorImpl
import com.calnovo.baseapplication.signin.AuthConfiguration
import app.coroutine.CoroutineDispatchers
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import app.network.api.NewsstandApi
import app.network.api.PaymentApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.DeviceLocaleProvider
import app.paywall.config.user.UserPreferences
import app.product.mapper.GooglePriceMapper
import app.product.mapper.PriceMapper
import payments.interactors.AddPaymentMethodInteractor
import payments.interactors.AddPaymentMethodInteractorImpl
import payments.interactors.CountryCurrencyInteractor
import payments.interactors.CountryCurrencyInteractorImpl
import payments.interactors.ConfigurationFlags
import payments.interactors.PurchaseInteractor
import payments.interactors.PaymentProfileMatchCountryInteractor
import payments.interactors.PurchaseInteractorImpl
import payments.repository.google.GoogleIapRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class PurchaseConfirmationModule(private val view: CheckoutView) {

  /**
   * The view parameter resolves through providePurchaseConfirmationHybridView, so it is the
   * module's constructor view. Arguments are positional, and the constructor takes the dispatchers
   * before priceMapper, the reverse of this parameter list, so edits must follow the constructor's
   * order.
   */
  @Provides
  internal fun providePurchaseConfirmationPresenter(
    view: CheckoutView,
    purchaseInteractor: PurchaseInteractor,
    paymentInfoInteractor: AddPaymentMethodInteractor,
    userManagerRepository: UserPreferences,
    productPriceInteractor: ProductPriceInteractor,
    errorLogRepository: ErrorReporter,
    navigator: AppNavigator,
    productPurchaseViewMapper: PurchaseInfoMapper,
    authenticationConfigurationInteractor: AuthConfiguration,
    priceMapper: PriceMapper,
    calnovoCoroutineDispatchers: CoroutineDispatchers
  ): CheckoutPresenter = PurchaseConfirmationPresenter(view, purchaseInteractor, paymentInfoInteractor,
    userManagerRepository, productPriceInteractor, errorLogRepository, navigator, productPurchaseViewMapper,
    authenticationConfigurationInteractor, calnovoCoroutineDispatchers, priceMapper)

  /**
   * Publishes the constructor view so the presenter provider and any other consumer in the
   * component can inject CheckoutView.
   */
  @Provides internal fun providePurchaseConfirmationHybridView(): CheckoutView = view

  /**
   * projectId must be bound in the graph under the exact qualifier string "projectId"; the
   * qualifier is what separates it from the applicationId Int used by provideInteractor. The
   * constructor call passes the configuration flags before the configuration repository, unlike
   * the parameter order here.
   */
  @Provides
  internal fun providePaymentInfoInteractor(
    commerceService: PaymentApi,
    authenticationDatabaseRepository: UserStore,
    calnovoAnalyticsRepository: EventTracker,
    paymentProfileMatchCountryInteractor: PaymentProfileMatchCountryInteractor,
    configurationRepository: ConfigurationRepository,
    paymentMethodsInteractor: ConfigurationFlags,
    regionsRepository: DeviceLocaleProvider,
    @Named("projectId") projectId: Int
  ): AddPaymentMethodInteractor {
    return AddPaymentMethodInteractorImpl(
      commerceService,
      authenticationDatabaseRepository,
      calnovoAnalyticsRepository,
      paymentProfileMatchCountryInteractor,
      paymentMethodsInteractor,
      configurationRepository,
      regionsRepository,
      projectId
    )
  }

  /**
   * Built per injection from the newsstand API, user preferences and the KeyValueStore singleton,
   * and consumed by both the price and purchase interactors.
   */
  @Provides
  internal fun provideCountryCurrencyInteractor(
    newsstandsService: NewsstandApi,
    userManagerRepository: UserPreferences,
    projectConfigurationRepository: KeyValueStore
  ): CountryCurrencyInteractor {
    return CountryCurrencyInteractorImpl(newsstandsService, userManagerRepository, projectConfigurationRepository)
  }

  @Provides
  internal fun provideProductPriceInteractor(
    countryCurrencyInteractor: CountryCurrencyInteractor,
    newsstandsDatabaseRepository: LibraryIssueStore,
    newsstandsService: NewsstandApi,
    userManagerRepository: UserPreferences,
    priceMapper: PriceMapper
  ): ProductPriceInteractor {
    return ProductPriceInteractorImpl(
      countryCurrencyInteractor,
      newsstandsDatabaseRepository,
      newsstandsService,
      userManagerRepository,
      priceMapper
    )
  }

  @Provides
  internal fun provideInteractor(
    commerceService: PaymentApi,
    authenticationDatabaseRepository: UserStore,
    newsstandsService: NewsstandApi,
    newsstandsDatabaseRepository: LibraryIssueStore,
    userManagerRepository: UserPreferences,
    configurationRepository: ConfigurationRepository,
    projectConfigurationRepository: KeyValueStore,
    countryCurrencyInteractor: CountryCurrencyInteractor,
    calnovoAnalyticsRepository: EventTracker,
    paymentMethodsInteractor: ConfigurationFlags,
    regionsRepository: DeviceLocaleProvider,
    giapRepository: GoogleIapRepository,
    @Named("projectId") id: Int,
    @Named("applicationId") applicationId: Int
  ): PurchaseInteractor = PurchaseInteractorImpl(
    commerceService,
    authenticationDatabaseRepository,
    newsstandsService,
    newsstandsDatabaseRepository,
    userManagerRepository,
    configurationRepository,
    projectConfigurationRepository,
    countryCurrencyInteractor,
    calnovoAnalyticsRepository,
    regionsRepository,
    paymentMethodsInteractor,
    giapRepository,
    id,
    applicationId
  )

  /**
   * This binding is unscoped, so isStoreEnabled is read each time a PriceMapper is injected, and a
   * later change to the flag only affects mappers built afterwards. Dagger resolves
   * googleIapRepository before the call, even when the Braintree branch ignores it.
   */
  @Provides
  fun providesPriceMapper(
    configurationRepository: ConfigurationRepository,
    googleIapRepository: GoogleIapRepository
  ): PriceMapper {
    // Google IAP prices when the configuration enables the store, the default mapper otherwise
    return if (configurationRepository.isStoreEnabled()) {
      GooglePriceMapper(googleIapRepository)
    } else {
      BraintreePriceMapper()
    }
  }
}
