/*
 * Assembles a PaymentInfoPresenter by resolving each stored provider and passing the values to
 * PaymentModule. The constructor and create only keep references; the work happens in get(), which
 * calls every provider in declaration order and hands the results to the static
 * providePresenter$app_release. That static method forwards the same values in the same order to
 * the module and throws if the module yields null. The project id travels as a Provider<Integer>
 * but the module takes a plain int, so get() unboxes it on the way.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.payment.view.PaymentInfoPresenter;
import com.calnovo.baseapplication.payment.view.PaymentInfoView;
import com.calnovo.baseapplication.domain2.RegionsProvider;
import com.calnovo.baseapplication.domain2.ExpirationDateProvider;
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor;
import app.library.store.KeyValueStore;
import app.network.api.PaymentApi;
import app.coroutine.CoroutineDispatchers;
import payments.interactors.AddPaymentMethodInteractor;
import payments.interactors.ConfigurationFlags;
import payments.interactors.PaymentInfoStorageInteractor;
import payments.interactors.CountryCurrencyInteractor;

import javax.inject.Provider;

/**
 * Supplies a PaymentInfoPresenter from a PaymentModule and twelve dependencies. This is the largest
 * argument list in this group, so position errors are the main risk when editing it.
 */
public final class ProjectPresenterFactory implements Provider {
    private final PaymentModule module;

    /**
     * Yields the PaymentInfoView; it always goes first in every argument list here.
     */
    private final Provider<PaymentInfoView> viewProvider;

    /**
     * Yields an AddPaymentMethodInteractor, passed second after the view.
     */
    private final Provider<AddPaymentMethodInteractor> paymentInfoInteractorProvider;

    /**
     * Yields a RegionsProvider, third in order.
     */
    private final Provider<RegionsProvider> regionsInteractorProvider;

    /**
     * Yields an ExpirationDateProvider although the field is named for time; fourth argument.
     */
    private final Provider<ExpirationDateProvider> timeInteractorProvider;

    /**
     * Yields ConfigurationFlags, the same type that PaymentMethodsInteractorFactory returns from
     * AppModule; fifth argument.
     */
    private final Provider<ConfigurationFlags> paymentMethodsInteractorProvider;

    private final Provider<NewsstandsInteractor> newsstandsInteractorProvider;

    /**
     * Yields a KeyValueStore, seventh argument, received by the module as
     * projectConfigurationRepository.
     */
    private final Provider<KeyValueStore> projectConfigurationRepositoryProvider;

    /**
     * Yields the PaymentApi, eighth argument.
     */
    private final Provider<PaymentApi> commerceServiceProvider;

    private final Provider<PaymentInfoStorageInteractor> paymentInfoStorageInteractorProvider;

    private final Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider;

    /**
     * Boxed project id that get() unboxes into the int parameter, so a null value fails with
     * NullPointerException before PaymentModule is called. For example, a provider returning
     * Integer 42 reaches the module as the int 42.
     */
    private final Provider<Integer> projectIdProvider;

    /**
     * Yields CoroutineDispatchers; it always comes last, after the project id.
     */
    private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

    public ProjectPresenterFactory(
            PaymentModule module,
            Provider<PaymentInfoView> viewProvider,
            Provider<AddPaymentMethodInteractor> paymentInfoInteractorProvider,
            Provider<RegionsProvider> regionsInteractorProvider,
            Provider<ExpirationDateProvider> timeInteractorProvider,
            Provider<ConfigurationFlags> paymentMethodsInteractorProvider,
            Provider<NewsstandsInteractor> newsstandsInteractorProvider,
            Provider<KeyValueStore> projectConfigurationRepositoryProvider,
            Provider<PaymentApi> commerceServiceProvider,
            Provider<PaymentInfoStorageInteractor> paymentInfoStorageInteractorProvider,
            Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider,
            Provider<Integer> projectIdProvider,
            Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.paymentInfoInteractorProvider = paymentInfoInteractorProvider;
        this.regionsInteractorProvider = regionsInteractorProvider;
        this.timeInteractorProvider = timeInteractorProvider;
        this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
        this.newsstandsInteractorProvider = newsstandsInteractorProvider;
        this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
        this.commerceServiceProvider = commerceServiceProvider;
        this.paymentInfoStorageInteractorProvider = paymentInfoStorageInteractorProvider;
        this.countryCurrencyInteractorProvider = countryCurrencyInteractorProvider;
        this.projectIdProvider = projectIdProvider;
        this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
    }

    /**
     * Equivalent to the constructor with the same thirteen arguments; it performs no resolution.
     */
    public static ProjectPresenterFactory create(
            PaymentModule module,
            Provider<PaymentInfoView> viewProvider,
            Provider<AddPaymentMethodInteractor> paymentInfoInteractorProvider,
            Provider<RegionsProvider> regionsInteractorProvider,
            Provider<ExpirationDateProvider> timeInteractorProvider,
            Provider<ConfigurationFlags> paymentMethodsInteractorProvider,
            Provider<NewsstandsInteractor> newsstandsInteractorProvider,
            Provider<KeyValueStore> projectConfigurationRepositoryProvider,
            Provider<PaymentApi> commerceServiceProvider,
            Provider<PaymentInfoStorageInteractor> paymentInfoStorageInteractorProvider,
            Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider,
            Provider<Integer> projectIdProvider,
            Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
        return new ProjectPresenterFactory(
                module,
                viewProvider,
                paymentInfoInteractorProvider,
                regionsInteractorProvider,
                timeInteractorProvider,
                paymentMethodsInteractorProvider,
                newsstandsInteractorProvider,
                projectConfigurationRepositoryProvider,
                commerceServiceProvider,
                paymentInfoStorageInteractorProvider,
                countryCurrencyInteractorProvider,
                projectIdProvider,
                calnovoCoroutineDispatchersProvider);
    }

    /**
     * Takes projectId as a primitive int, so it cannot receive null; every argument is passed
     * through to PaymentModule unchanged and in the order listed, so a position change here must
     * be mirrored in the module call and in get().
     */
    public static PaymentInfoPresenter providePresenter$app_release(
            PaymentModule instance,
            PaymentInfoView view,
            AddPaymentMethodInteractor paymentInfoInteractor,
            RegionsProvider regionsInteractor,
            ExpirationDateProvider timeInteractor,
            ConfigurationFlags paymentMethodsInteractor,
            NewsstandsInteractor newsstandsInteractor,
            KeyValueStore projectConfigurationRepository,
            PaymentApi commerceService,
            PaymentInfoStorageInteractor paymentInfoStorageInteractor,
            CountryCurrencyInteractor countryCurrencyInteractor,
            int projectId,
            CoroutineDispatchers calnovoCoroutineDispatchers) {
        PaymentInfoPresenter proxyInstance =
                instance.providePresenter$app_release(
                        view,
                        paymentInfoInteractor,
                        regionsInteractor,
                        timeInteractor,
                        paymentMethodsInteractor,
                        newsstandsInteractor,
                        projectConfigurationRepository,
                        commerceService,
                        paymentInfoStorageInteractor,
                        countryCurrencyInteractor,
                        projectId,
                        calnovoCoroutineDispatchers);
        // Converts a null presenter from the module into a NullPointerException with this message.
        Preconditions.checkNotNull(proxyInstance, "Cannot return null from a non-@Nullable @Provides method");
        return proxyInstance;
    }

    @Override
    public PaymentInfoPresenter get() {
        // Evaluates the provider calls left to right on every invocation; projectIdProvider.get()
        // is the eleventh and is unboxed, so a null there raises NullPointerException and
        // PaymentModule is never called.
        return providePresenter$app_release(
                module,
                viewProvider.get(),
                paymentInfoInteractorProvider.get(),
                regionsInteractorProvider.get(),
                timeInteractorProvider.get(),
                paymentMethodsInteractorProvider.get(),
                newsstandsInteractorProvider.get(),
                projectConfigurationRepositoryProvider.get(),
                commerceServiceProvider.get(),
                paymentInfoStorageInteractorProvider.get(),
                countryCurrencyInteractorProvider.get(),
                projectIdProvider.get(),
                calnovoCoroutineDispatchersProvider.get());
    }
}
