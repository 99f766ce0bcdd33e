/*
 * Dagger module that wires the Aycr start-reading screen: the presenter it builds depends on
 * purchase, newsstand, issue mapping and entitlement validation, and each of those is assembled
 * here from APIs, local stores and configuration. Dagger fills each @Provides parameter from other
 * bindings, so the graph forms chains such as IssueMapper needing PriceMapper and
 * SubscriptionMapper, while SubscriptionMapper itself also needs that PriceMapper.
 * ConfigurationRepository.isStoreEnabled() picks between store-backed and Braintree mappers each
 * time one of them is provided. The only state held is the view passed to the constructor, which
 * goes to every presenter this module builds. No @Provides method carries a scope annotation, so
 * Dagger runs the method again, building a new object, for each injection request.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.domain.AycrSubscriptionInteractor
import com.calnovo.baseapplication.domain.AycrSubscriptionInteractorImpl
import com.calnovo.baseapplication.core.domain.newsstand.NewsstandInteractor
import com.calnovo.baseapplication.issue.domain.details.NewsstandInteractorImpl
import com.calnovo.baseapplication.braintree.mapper.BraintreePriceMapper
import com.calnovo.baseapplication.braintree.mapper.BraintreeSubscriptionMapper
import com.calnovo.baseapplication.core.domain.newsstand.mapper.IssueMapper
import com.calnovo.baseapplication.braintree.mapper.IssueMapperImpl
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractorImpl
import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractor
import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractorImpl
import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractor
import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractorImpl
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractorImpl
import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.NoAccessSubscriptionValidationInteractorImpl
import com.calnovo.baseapplication.core.domain.newsstand.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractorImpl
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.domain.newsstand.validation.subscription.TimeSubscriptionValidationInteractorImpl
import com.calnovo.baseapplication.issue.presentation.presenter.AycrStartReadingPresenter
import com.calnovo.baseapplication.magazine.contract.ScreenStateView
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper
import com.calnovo.baseapplication.navigation.AppNavigator
import app.paywall.config.ConfigurationRepository
import app.paywall.config.DeviceLocaleProvider
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import app.network.api.AccessApi
import app.network.api.NewsstandApi
import app.network.api.PaymentApi
import app.network.api.SubscriptionApi
import payments.interactors.ConfigurationFlags
import payments.interactors.CountryCurrencyInteractor
import payments.interactors.CountryCurrencyInteractorImpl
import payments.interactors.PurchaseInteractor
import payments.interactors.PurchaseInteractorImpl
import app.product.mapper.GooglePriceMapper
import app.product.mapper.GoogleSubscriptionMapper
import app.product.mapper.PriceMapper
import app.product.mapper.SubscriptionMapper
import payments.repository.google.GoogleIapRepository
import payments.presentation.GiapManager
import app.coroutine.CoroutineDispatchers
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The internal constructor means only code in the same Kotlin module can create this module, and
 * the caller must supply the ScreenStateView that the presenter will report to.
 */
@Module
class AccessValidationModule internal constructor(
    private var aycrStartReadingView: ScreenStateView
) {

    /**
     * The AycrSubscriptionInteractor built here is what provideAycrStartReadingPresenter receives
     * as its perksInteractor.
     */
    @Provides
    fun provideAycrPerksInteractor(
        resources: ResourceProvider,
        configurationRepository: ConfigurationRepository,
        calnovoAnalyticsRepository: EventTracker
    ): AycrSubscriptionInteractor {
        return AycrSubscriptionInteractorImpl(
            resources,
            configurationRepository,
            calnovoAnalyticsRepository
        )
    }

    /**
     * Argument order follows AycrStartReadingPresenter's constructor, not this parameter list: the
     * view comes first and navigator comes before newsstandInteractor. ValidationInteractor also
     * goes ahead of giapManager. Several of these share no type, so swapping positions fails to
     * compile, but keep the order in step with the constructor when either side changes.
     */
    @Provides
    fun provideAycrStartReadingPresenter(
        perksInteractor: AycrSubscriptionInteractor,
        newsstandInteractor: NewsstandInteractor,
        issueMapper: IssueMapper,
        coroutineDispatchers: CoroutineDispatchers,
        navigator: AppNavigator,
        productPurchaseViewMapper: PurchaseInfoMapper,
        purchaseInteractor: PurchaseInteractor,
        giapManager: GiapManager,
        resources: ResourceProvider,
        googleIapRepository: GoogleIapRepository,
        validatorInteractor: ValidationInteractor
    ): AycrStartReadingPresenter {
        return AycrStartReadingPresenter(
            aycrStartReadingView,
            perksInteractor,
            navigator,
            newsstandInteractor,
            issueMapper,
            productPurchaseViewMapper,
            purchaseInteractor,
            validatorInteractor,
            giapManager,
            resources,
            googleIapRepository,
            coroutineDispatchers
        )
    }

    /**
     * Both the PurchaseInteractor and NewsstandInteractor providers ask for
     * CountryCurrencyInteractor, and because the binding is unscoped each of them receives its own
     * instance.
     */
    @Provides
    internal fun provideCountryCurrencyInteractor(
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

    @Provides
    internal fun provideInteractorPurchaseConfirmationInteractor(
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
        @Named("projectId") projectId: Int,
        @Named("applicationId") applicationId: Int
    ): PurchaseInteractor {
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

    /**
     * Takes no dependencies, so a fresh AccessIssueValidationInteractorImpl is created per
     * request.
     */
    @Provides
    fun providesAccessIssueValidationInteractor(): AccessIssueValidationInteractor {
        return AccessIssueValidationInteractorImpl()
    }

    /**
     * The interface AccessSubscriptionValidationInteractor is bound to
     * SubscriptionValidationInteractorImpl. The call passes newsstandsService before
     * fullFulfillmentService, swapped relative to the parameter list.
     */
    @Provides
    fun providesAccessSubscriptionValidationInteractor(
        entitlementService: AccessApi,
        fullFulfillmentService: SubscriptionApi,
        newsstandsService: NewsstandApi,
        userManagerRepository: UserPreferences
    ): AccessSubscriptionValidationInteractor {
        return SubscriptionValidationInteractorImpl(
            entitlementService,
            newsstandsService,
            fullFulfillmentService,
            userManagerRepository
        )
    }

    /**
     * No dependencies; binds the classic issue validator interface to its implementation.
     */
    @Provides
    fun providesClassicIssueValidationInteractor(): ClassicIssueValidationInteractor {
        return ClassicIssueValidationInteractorImpl()
    }

    /**
     * Classic subscription validation needs only the subscription API and user preferences.
     */
    @Provides
    fun providesClassicSubscriptionValidationInteractor(
        fullFulfillmentService: SubscriptionApi,
        userManagerRepository: UserPreferences
    ): ClassicSubscriptionValidationInteractor {
        return ClassicSubscriptionValidationInteractorImpl(
            fullFulfillmentService,
            userManagerRepository
        )
    }

    /**
     * IssueMapper receives whichever PriceMapper and SubscriptionMapper the store flag selected
     * below, so its price output follows that same choice.
     */
    @Provides
    fun providesIssueMapper(
        priceMapper: PriceMapper,
        configurationRepository: ConfigurationRepository,
        subscriptionMapper: SubscriptionMapper
    ): IssueMapper {
        return IssueMapperImpl(
            priceMapper,
            configurationRepository,
            subscriptionMapper
        )
    }

    /**
     * Supplies the NewsstandInteractor that the presenter and IssueMapper-related code work with;
     * arguments are passed in the same order as the parameters.
     */
    @Provides
    fun providesNewsstandInteractor(
        newsstandsService: NewsstandApi,
        configurationRepository: ConfigurationRepository,
        newsstandsDatabaseRepository: LibraryIssueStore,
        countryCurrencyInteractor: CountryCurrencyInteractor,
        userManagerRepository: UserPreferences
    ): NewsstandInteractor {
        return NewsstandInteractorImpl(
            newsstandsService,
            configurationRepository,
            newsstandsDatabaseRepository,
            countryCurrencyInteractor,
            userManagerRepository
        )
    }

    // Store-backed mappers when the store is enabled, otherwise the default ones
    @Provides
    fun providesPriceMapper(
        configurationRepository: ConfigurationRepository,
        googleIapRepository: GoogleIapRepository
    ): PriceMapper {
        // For example, with isStoreEnabled() true this returns
        // GooglePriceMapper(googleIapRepository); with false it returns BraintreePriceMapper().
        // GoogleIapRepository is still a required parameter, so the graph must be able to supply
        // it even when the store is off.
        return if (configurationRepository.isStoreEnabled()) GooglePriceMapper(
            googleIapRepository
        ) else BraintreePriceMapper()
    }

    @Provides
    fun providesSubscriptionMapper(
        configurationRepository: ConfigurationRepository,
        priceMapper: PriceMapper,
        googleIapRepository: GoogleIapRepository
    ): SubscriptionMapper {
        // The flag is read again here rather than shared with providesPriceMapper. With the store
        // on, the result is GoogleSubscriptionMapper(priceMapper, googleIapRepository); with it
        // off, BraintreeSubscriptionMapper(priceMapper). In both cases the price mapper comes from
        // providesPriceMapper.
        return if (configurationRepository.isStoreEnabled()) GoogleSubscriptionMapper(
            priceMapper,
            googleIapRepository
        ) else BraintreeSubscriptionMapper(priceMapper)
    }

    /**
     * Time-based subscription validation uses the same two dependencies as the classic validator.
     */
    @Provides
    fun providesTimeSubscriptionValidationInteractor(
        fullFulfillmentService: SubscriptionApi,
        userManagerRepository: UserPreferences
    ): TimeSubscriptionValidationInteractor {
        return TimeSubscriptionValidationInteractorImpl(
            fullFulfillmentService,
            userManagerRepository
        )
    }

    /**
     * UnknownSubscriptionValidationInteractor is bound to
     * NoAccessSubscriptionValidationInteractorImpl, which takes no dependencies.
     */
    @Provides
    fun providesUnknownSubscriptionValidationInteractor(): UnknownSubscriptionValidationInteractor {
        return NoAccessSubscriptionValidationInteractorImpl()
    }

    /**
     * Gathers the access, classic and time subscription validators, the access and classic issue
     * validators, and the unknown-subscription validator into one ValidationInteractorImpl.
     * Arguments are passed in parameter order, and each validator is built by its own provider
     * above.
     */
    @Provides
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
