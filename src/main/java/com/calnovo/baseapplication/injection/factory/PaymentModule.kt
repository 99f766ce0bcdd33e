/*
 * Wires the add-payment-method screen. The presenter draws on a payment interactor, helpers for
 * regions, expiration dates, newsstands and country currency, the payment API and configuration
 * stores; the view is the one handed to the module. The payment interactor takes its
 * country-matching helper from PaymentProfileModule4. Both presenter and interactor read the same
 * "projectId" Int. No provider is scoped, so each request builds new objects, including a new
 * LanguageMapper for each newsstands interactor.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.domain2.ExpirationDateProvider
import com.calnovo.baseapplication.domain2.RegionsProvider
import com.calnovo.baseapplication.domain2.RegionsProviderImpl
import com.calnovo.baseapplication.domain2.TimeInteractorImpl
import com.calnovo.baseapplication.domain2.TimeRepository
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractorImpl
import com.calnovo.baseapplication.payment.view.PaymentInfoPresenter
import com.calnovo.baseapplication.payment.view.PaymentInfoView
import com.calnovo.baseapplication.purchases.presentation.presenter.AddPaymentMethodPresenter
import com.calnovo.database_app.mapper.LanguageMapper
import app.coroutine.CoroutineDispatchers
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import app.network.api.NewsstandApi
import app.network.api.PaymentApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.DeviceLocaleProvider
import app.paywall.config.user.UserPreferences
import payments.interactors.AddPaymentMethodInteractor
import payments.interactors.AddPaymentMethodInteractorImpl
import payments.interactors.ConfigurationFlags
import payments.interactors.CountryCurrencyInteractor
import payments.interactors.CountryCurrencyInteractorImpl
import payments.interactors.PaymentInfoStorageInteractor
import payments.interactors.PaymentProfileMatchCountryInteractor
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The view given here is returned by provideView and reaches the presenter through the graph, not
 * through the field directly.
 */
@Module
class PaymentModule(private val mView: PaymentInfoView) {

    @Provides
    internal fun provideView(): PaymentInfoView = mView

    /**
     * Parameters arrive in one order but are passed to AddPaymentMethodPresenter in its
     * constructor's order, so place a new dependency by the constructor, not by this list.
     * PaymentInfoStorageInteractor, ConfigurationFlags and KeyValueStore are not provided in this
     * module, so the component has to bind them.
     */
    @Provides
    internal fun providePresenter(
        view: PaymentInfoView,
        paymentInfoInteractor: AddPaymentMethodInteractor,
        regionsInteractor: RegionsProvider,
        timeInteractor: ExpirationDateProvider,
        paymentMethodsInteractor: ConfigurationFlags,
        newsstandsInteractor: NewsstandsInteractor,
        projectConfigurationRepository: KeyValueStore,
        commerceService: PaymentApi,
        paymentInfoStorageInteractor: PaymentInfoStorageInteractor,
        countryCurrencyInteractor: CountryCurrencyInteractor,
        @Named("projectId") projectId: Int,
        calnovoCoroutineDispatchers: CoroutineDispatchers
    ): PaymentInfoPresenter = AddPaymentMethodPresenter(
        view,
        paymentInfoInteractor,
        newsstandsInteractor,
        projectConfigurationRepository,
        countryCurrencyInteractor,
        regionsInteractor,
        commerceService,
        paymentInfoStorageInteractor,
        timeInteractor,
        paymentMethodsInteractor,
        projectId,
        calnovoCoroutineDispatchers
    )

    /**
     * ConfigurationFlags is passed before ConfigurationRepository, the reverse of the parameter
     * list, to follow the constructor. PaymentProfileMatchCountryInteractor comes from
     * PaymentProfileModule4, which also needs PaymentInfoStorageInteractor bound by the component.
     */
    @Provides
    internal fun provideInteractor(
        commerceService: PaymentApi,
        authenticationDatabaseRepository: UserStore,
        calnovoAnalyticsRepository: EventTracker,
        paymentProfileMatchCountryInteractor: PaymentProfileMatchCountryInteractor,
        configurationRepository: ConfigurationRepository,
        regionsRepository: DeviceLocaleProvider,
        paymentMethodsInteractor: ConfigurationFlags,
        @Named("projectId") projectId: Int
    ): AddPaymentMethodInteractor = AddPaymentMethodInteractorImpl(
        commerceService,
        authenticationDatabaseRepository,
        calnovoAnalyticsRepository,
        paymentProfileMatchCountryInteractor,
        paymentMethodsInteractor,
        configurationRepository,
        regionsRepository,
        projectId
    )

    /**
     * Region lookups built over the device locale provider.
     */
    @Provides
    internal fun provideCountriesInteractor(
        regionsRepository: DeviceLocaleProvider
    ): RegionsProvider = RegionsProviderImpl(regionsRepository)

    /**
     * Country and currency are resolved from the newsstand API, user preferences and the project
     * key-value configuration.
     */
    @Provides
    internal fun provideCountryCurrencyInteractor(
        newsstandsService: NewsstandApi,
        userManagerRepository: UserPreferences,
        projectConfigurationRepository: KeyValueStore
    ): CountryCurrencyInteractor =
        CountryCurrencyInteractorImpl(newsstandsService, userManagerRepository, projectConfigurationRepository)

    /**
     * Each call gets a newly created LanguageMapper from provideLanguageMapper.
     */
    @Provides
    internal fun provideNewsstandsInteractor(
        newsstandsService: NewsstandApi,
        newsstandsDatabaseRepository: LibraryIssueStore,
        calnovoSdkInteractor: IssueReader,
        calnovoAnalyticsRepository: EventTracker,
        userManagerRepository: UserPreferences,
        languageMapper: LanguageMapper
        ): NewsstandsInteractor =
        NewsstandsInteractorImpl(newsstandsService, newsstandsDatabaseRepository, calnovoSdkInteractor,
            calnovoAnalyticsRepository, userManagerRepository, languageMapper)

    /**
     * TimeInteractorImpl serves as the expiration-date provider over TimeRepository, which the
     * component has to bind.
     */
    @Provides
    internal fun provideTimeInteractor(
        timeRepository: TimeRepository
    ): ExpirationDateProvider = TimeInteractorImpl(timeRepository)

    /**
     * A constructor call with no dependencies, repeated on each request.
     */
    @Provides
    internal fun provideLanguageMapper(): LanguageMapper = LanguageMapper()

}
