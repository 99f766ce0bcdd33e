/*
 * Wires the subscription-modes dialog, with SubscriptionModesDialogPresenter at the top. It
 * receives the purchase interactor, issue details repository, validation interactor, magazine
 * profile interactor and entitlement mapper that the other factory methods build. The validation
 * interactor is itself assembled from six narrower validation interactors, and the entitlement
 * mapper takes a price and a subscription mapper chosen by the same store flag. The only held
 * state is the dialog view, which is returned by one method and passed to the presenter.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.domain.RecommendationInteractor
import com.calnovo.baseapplication.domain.RecommendationsInteractorImpl
import com.calnovo.baseapplication.domain.SharingInteractor
import com.calnovo.baseapplication.issue.domain.details.IssueDetailsRepository
import com.calnovo.baseapplication.issue.domain.details.NewsstandInteractorImpl
import com.calnovo.baseapplication.braintree.mapper.BraintreePriceMapper
import com.calnovo.baseapplication.braintree.mapper.BraintreeSubscriptionMapper
import com.calnovo.baseapplication.braintree.mapper.EntitlementMapper
import com.calnovo.baseapplication.braintree.mapper.IssueMapperImpl
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractorImpl
import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractor
import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractorImpl
import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractor
import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractorImpl
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractorImpl
import com.calnovo.baseapplication.core.domain.newsstand.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractorImpl
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.domain.newsstand.validation.subscription.TimeSubscriptionValidationInteractorImpl
import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractor
import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractorImpl
import com.calnovo.baseapplication.issue.IssueNavigator
import com.calnovo.baseapplication.issue.MagazineProfileInteractorImpl
import com.calnovo.baseapplication.magazine.contract.MagazineSubscriptionPresenter
import com.calnovo.baseapplication.magazine.contract.SubscriptionListView
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper
import com.calnovo.baseapplication.issue.presentation.presenter.SubscriptionModesDialogPresenter
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.settings.ReaderService
import app.coroutine.CoroutineDispatchers
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import app.network.api.AccessApi
import app.network.api.NewsstandApi
import app.network.api.PaymentApi
import app.network.api.SubscriptionApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.DeviceLocaleProvider
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.product.mapper.GooglePriceMapper
import app.product.mapper.GoogleSubscriptionMapper
import app.product.mapper.PriceMapper
import app.product.mapper.SubscriptionMapper
import app.review.dialog.ReviewDialogHost
import app.sharing.origin.SharingController
import analytics.tracking.AnalyticsTracker
import payments.interactors.ConfigurationFlags
import payments.interactors.CountryCurrencyInteractor
import payments.interactors.CountryCurrencyInteractorImpl
import payments.interactors.PurchaseInteractor
import payments.interactors.PurchaseInteractorImpl
import payments.presentation.GiapManager
import payments.repository.google.GoogleIapRepository
import javax.inject.Named

/**
 * The view is fixed for the module's life; provideSubscriptionDialogView and the presenter factory
 * both hand out this same instance.
 */
class StoreModule2(
  private val view: SubscriptionListView
) {
  /**
   * The return type is IssueNavigator, and the dialog presenter receives this result as its
   * magazineProfileInteractor argument.
   */
  internal fun provideMagazineProfileInteractor(
    configurationRepository: ConfigurationRepository,
    recommendationsInteractor: RecommendationInteractor,
    calnovoSdkRepository: ReaderService,
    calnovoAnalyticsRepository: EventTracker,
    newsstandsDatabaseRepository: LibraryIssueStore,
    newsstandsService: NewsstandApi,
    resourcesRepository: ResourceProvider,
    sharingRepository: SharingController,
    reviewInteractor: ReviewDialogHost,
    calnovoCoroutineDispatchers: CoroutineDispatchers
  ): IssueNavigator {
    // Argument order differs from the parameter list: resources and sharing come before the
    // library store and newsstand API.
    return MagazineProfileInteractorImpl(
      configurationRepository,
      recommendationsInteractor,
      calnovoSdkRepository,
      calnovoAnalyticsRepository,
      resourcesRepository,
      sharingRepository,
      newsstandsDatabaseRepository,
      newsstandsService,
      reviewInteractor,
      calnovoCoroutineDispatchers,
    )
  }

  internal fun provideRecommendationsInteractor(
    configurationRepository: ConfigurationRepository,
    recommendationsRepository: AnalyticsTracker,
    newsstandsConverter: NewsstandsConverter
  ): RecommendationInteractor {
    // The AnalyticsTracker parameter named recommendationsRepository becomes the first constructor
    // argument, ahead of the configuration repository.
    return RecommendationsInteractorImpl(
      recommendationsRepository,
      configurationRepository,
      newsstandsConverter
    )
  }

  internal fun provideSharingRepository(sharingRepositoryInteractor: SharingInteractor): SharingController {
    // Builds nothing and returns whatever the SharingInteractor's sharingRepository property
    // gives, so the controller's lifetime follows that interactor.
    return sharingRepositoryInteractor.sharingRepository
  }

  internal fun provideSubscriptionDialogView(): SubscriptionListView {
    return view
  }

  internal fun provideSubscriptionDialogPresenter(
    userManagerRepository: UserPreferences,
    configurationRepository: ConfigurationRepository,
    purchaseInteractor: PurchaseInteractor,
    newsstandInteractor: IssueDetailsRepository,
    validationInteractor: ValidationInteractor,
    magazineProfileInteractor: IssueNavigator,
    giapManager: GiapManager,
    googleIapRepository: GoogleIapRepository,
    issueMapper: EntitlementMapper,
    navigator: AppNavigator,
    productPurchaseViewMapper: PurchaseInfoMapper,
    calnovoAnalyticsRepository: EventTracker,
    coroutineDispatchers: CoroutineDispatchers
  ): MagazineSubscriptionPresenter {
    // Constructor order is not parameter order. The validation interactor comes after the
    // analytics tracker, GiapManager and GoogleIapRepository follow it just before the
    // dispatchers, and the view is the module's own rather than a parameter.
    return SubscriptionModesDialogPresenter(
      view,
      userManagerRepository,
      configurationRepository,
      purchaseInteractor,
      newsstandInteractor,
      magazineProfileInteractor,
      issueMapper,
      navigator,
      productPurchaseViewMapper,
      calnovoAnalyticsRepository,
      validationInteractor,
      giapManager,
      googleIapRepository,
      coroutineDispatchers
    )
  }

  /**
   * projectId and applicationId are plain Ints told apart only by their javax.inject names, so
   * swapping the qualifiers would still compile but pass each number in the other's place.
   */
  internal fun providePurchaseInteractor(
    commerceService: PaymentApi,
    authenticationDatabaseRepository: UserStore,
    newsstandsService: NewsstandApi,
    newsstandsDatabaseRepository: LibraryIssueStore,
    userManagerRepository: UserPreferences,
    configurationRepository: ConfigurationRepository,
    projectConfigurationRepository: KeyValueStore,
    paymentMethodsInteractor: ConfigurationFlags,
    countryCurrencyInteractor: CountryCurrencyInteractor,
    calnovoAnalyticsRepository: EventTracker,
    regionsRepository: DeviceLocaleProvider,
    giapRepository: GoogleIapRepository,
    @Named("projectId") projectId: Int,
    @Named("applicationId") applicationId: Int
  ): PurchaseInteractor {
    // paymentMethodsInteractor moves from its parameter slot to just after regionsRepository, and
    // the two ids close the list in the same order as the parameters.
    return PurchaseInteractorImpl(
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
      projectId,
      applicationId
    )
  }

  internal fun provideCountryCurrencyInteractor(
    newsstandsService: NewsstandApi,
    userManagerRepository: UserPreferences,
    projectConfigurationRepository: KeyValueStore
  ): CountryCurrencyInteractor {
    // Built the same way as in FreeTrialModule. Both providePurchaseInteractor and
    // providesNewsstandInteractor take a CountryCurrencyInteractor like this one.
    return CountryCurrencyInteractorImpl(
      newsstandsService,
      userManagerRepository,
      projectConfigurationRepository
    )
  }

  fun providesAccessIssueValidationInteractor(): AccessIssueValidationInteractor {
    // Takes no dependencies, so each call yields an independent new instance.
    return AccessIssueValidationInteractorImpl()
  }

  fun providesAccessSubscriptionValidationInteractor(
    entitlementService: AccessApi,
    newsstandsService: NewsstandApi,
    fullFulfillmentService: SubscriptionApi,
    userManagerRepository: UserPreferences
  ): AccessSubscriptionValidationInteractor {
    // SubscriptionValidationInteractorImpl, which FreeTrialModule returns as
    // SubscriptionValidationInteractor, is returned here as
    // AccessSubscriptionValidationInteractor, so the class must implement both types.
    return SubscriptionValidationInteractorImpl(
      entitlementService,
      newsstandsService,
      fullFulfillmentService,
      userManagerRepository
    )
  }

  fun providesClassicIssueValidationInteractor(): ClassicIssueValidationInteractor {
    // Like the access issue check, this needs no dependencies and is created fresh on each call.
    return ClassicIssueValidationInteractorImpl()
  }

  fun providesClassicSubscriptionValidationInteractor(
    fullFulfillmentService: SubscriptionApi,
    userManagerRepository: UserPreferences
  ): ClassicSubscriptionValidationInteractor {
    // Needs only the subscription API and user preferences, the same pair the time-based validator
    // takes.
    return ClassicSubscriptionValidationInteractorImpl(
      fullFulfillmentService,
      userManagerRepository
    )
  }

  fun providesIssueMapper(
    priceMapper: PriceMapper,
    configurationRepository: ConfigurationRepository,
    subscriptionMapper: SubscriptionMapper
  ): EntitlementMapper {
    // IssueMapperImpl is the EntitlementMapper the dialog presenter consumes. Pass it the results
    // of providesPriceMapper and providesSubscriptionMapper so both mappers come from the same
    // store family.
    return IssueMapperImpl(
      priceMapper,
      configurationRepository,
      subscriptionMapper
    )
  }

  fun providesNewsstandInteractor(
    newsstandsService: NewsstandApi,
    configurationRepository: ConfigurationRepository,
    newsstandsDatabaseRepository: LibraryIssueStore,
    countryCurrencyInteractor: CountryCurrencyInteractor,
    userManagerRepository: UserPreferences
  ): IssueDetailsRepository {
    // NewsstandInteractorImpl is exposed as the IssueDetailsRepository the dialog presenter takes,
    // and its arguments go straight through in parameter order.
    return NewsstandInteractorImpl(
      newsstandsService,
      configurationRepository,
      newsstandsDatabaseRepository,
      countryCurrencyInteractor,
      userManagerRepository
    )
  }

  fun providesPriceMapper(
    configurationRepository: ConfigurationRepository,
    googleIapRepository: GoogleIapRepository
  ): PriceMapper {
    // Same choice as in FreeTrialModule: isStoreEnabled() true yields GooglePriceMapper, and false
    // yields BraintreePriceMapper and ignores googleIapRepository.
    return if (configurationRepository.isStoreEnabled())
      GooglePriceMapper(googleIapRepository)
    else
      BraintreePriceMapper()
  }

  fun providesSubscriptionMapper(
    configurationRepository: ConfigurationRepository,
    priceMapper: PriceMapper,
    googleIapRepository: GoogleIapRepository
  ): SubscriptionMapper {
    // The flag is read again here, not shared with providesPriceMapper. When true,
    // GoogleSubscriptionMapper gets the given price mapper and the Google repository; when false,
    // BraintreeSubscriptionMapper gets only the price mapper. If the flag reads true in both
    // calls, GooglePriceMapper pairs with GoogleSubscriptionMapper; if false in both, the two
    // Braintree mappers pair up.
    return if (configurationRepository.isStoreEnabled())
      GoogleSubscriptionMapper(priceMapper, googleIapRepository)
    else
      BraintreeSubscriptionMapper(priceMapper)
  }

  fun providesTimeSubscriptionValidationInteractor(
    fullFulfillmentService: SubscriptionApi,
    userManagerRepository: UserPreferences
  ): TimeSubscriptionValidationInteractor {
    // A separate class from the classic subscription validator, even though both are built from
    // SubscriptionApi and UserPreferences.
    return TimeSubscriptionValidationInteractorImpl(
      fullFulfillmentService,
      userManagerRepository
    )
  }

  fun providesUnknownSubscriptionValidationInteractor(): UnknownSubscriptionValidationInteractor {
    // No-argument construction, like the two issue validators.
    return UnknownSubscriptionValidationInteractorImpl()
  }

  fun providesValidationInteractor(
    userManagerRepository: UserPreferences,
    newsstandsService: NewsstandApi,
    accessSubscriptionValidationInteractor: AccessSubscriptionValidationInteractor,
    classicSubscriptionValidationInteractor: ClassicSubscriptionValidationInteractor,
    timeSubscriptionValidationInteractor: TimeSubscriptionValidationInteractor,
    accessIssueValidationInteractor: AccessIssueValidationInteractor,
    classicIssueValidationInteractor: ClassicIssueValidationInteractor,
    unknownSubscriptionValidationInteractor: UnknownSubscriptionValidationInteractor
  ): ValidationInteractor {
    // User preferences and the newsstand API come first, then the six validation interactors in
    // the same order as the parameters. Each of the six must be built before this call, from the
    // provides methods above.
    return ValidationInteractorImpl(
      userManagerRepository,
      newsstandsService,
      accessSubscriptionValidationInteractor,
      classicSubscriptionValidationInteractor,
      timeSubscriptionValidationInteractor,
      accessIssueValidationInteractor,
      classicIssueValidationInteractor,
      unknownSubscriptionValidationInteractor
    )
  }
}
