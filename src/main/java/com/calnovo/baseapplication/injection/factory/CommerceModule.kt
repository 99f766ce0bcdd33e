/*
 * Builds the payment-methods screen's presenter from a chain of interactors. The payment-info
 * storage interactor feeds the payment summary interactor, and that interactor and the
 * subscription validation interactor both go into the presenter, along with the view given to the
 * constructor. Every provider returns its implementation cast to an interface, and the other
 * providers' parameters request those interface types, so the bindings connect only through them.
 */
package com.calnovo.baseapplication.injection.factory

import app.paywall.config.ConfigurationRepository
import app.paywall.config.DeviceLocaleProvider
import app.paywall.config.user.UserPreferences
import app.library.store.KeyValueStore
import app.library.store.UserStore
import app.network.api.AccessApi
import app.network.api.NewsstandApi
import app.network.api.PaymentApi
import app.network.api.SubscriptionApi
import payments.interactors.ConfigurationFlags
import payments.interactors.CountryCurrencyInteractor
import payments.interactors.CountryCurrencyInteractorImpl
import payments.interactors.PaymentInfoStorageInteractor
import payments.interactors.PaymentInfoStorageInteractorImpl
import payments.interactors.PaymentMethodTracker
import payments.interactors.PaymentSummaryInteractorImpl
import app.coroutine.CoroutineDispatchers
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractorImpl
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.payment.view.PaymentMethodDeleteView
import com.calnovo.baseapplication.payment.view.PaymentMethodsPresenter
import com.calnovo.baseapplication.purchases.presentation.presenter.PaymentSummaryPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class CommerceModule internal constructor(private val mView: PaymentMethodDeleteView) {

    @Provides
    internal fun provideView() = mView

    /**
     * Bound as PaymentInfoStorageInteractor so that it satisfies the matching parameter of
     * provideInteractor below.
     */
    @Provides
    internal fun providePaymentInfoStorageInteractor(
        userManagerRepository: UserPreferences
    ) = PaymentInfoStorageInteractorImpl(userManagerRepository) as PaymentInfoStorageInteractor

    /**
     * Combines the newsstand API with user preferences and the key-value store, and exposes the
     * result only through the CountryCurrencyInteractor interface.
     */
    @Provides
    internal fun provideCountryCurrencyInteractor(
        newsstandsService: NewsstandApi,
        userManagerRepository: UserPreferences,
        projectConfigurationRepository: KeyValueStore
    ) = CountryCurrencyInteractorImpl(
        newsstandsService,
        userManagerRepository,
        projectConfigurationRepository
    ) as CountryCurrencyInteractor

    @Provides
    internal fun provideInteractor(
        commerceService: PaymentApi,
        authenticationDatabaseRepository: UserStore,
        calnovoAnalyticsRepository: EventTracker,
        paymentInfoStorageInteractor: PaymentInfoStorageInteractor,
        configurationRepository: ConfigurationRepository,
        regionsRepository: DeviceLocaleProvider,
        paymentMethodsInteractor: ConfigurationFlags,
        @Named("projectId") projectId: Int
    ) = PaymentSummaryInteractorImpl(
        commerceService,
        authenticationDatabaseRepository,
        calnovoAnalyticsRepository,
        paymentInfoStorageInteractor,
        paymentMethodsInteractor,
        configurationRepository,
        regionsRepository,
        projectId
    ) as PaymentMethodTracker

    /**
     * The view parameter resolves to mView through provideView. The tracker and validation
     * interactor come from this module's other providers, and the presenter is bound as
     * PaymentMethodsPresenter.
     */
    @Provides
    internal fun providePresenter(
        view: PaymentMethodDeleteView,
        interactor: PaymentMethodTracker,
        accessValidationInteractor: SubscriptionValidationInteractor,
        navigator: AppNavigator,
        calnovoCoroutineDispatchers: CoroutineDispatchers
    ) = PaymentSummaryPresenter(
        view,
        interactor,
        accessValidationInteractor,
        navigator,
        calnovoCoroutineDispatchers
    ) as PaymentMethodsPresenter

    /**
     * Unlike the other providers this one is public rather than internal. It supplies the
     * SubscriptionValidationInteractor that providePresenter consumes, built from the access,
     * newsstand and subscription APIs plus user preferences.
     */
    @Provides
    fun providesAccessSubscriptionValidationInteractor(
        entitlementService: AccessApi,
        newsstandsService: NewsstandApi,
        fulfillmentService: SubscriptionApi,
        userManagerRepository: UserPreferences
    ) = SubscriptionValidationInteractorImpl(
        entitlementService,
        newsstandsService,
        fulfillmentService,
        userManagerRepository
    ) as SubscriptionValidationInteractor
}
