/*
 * Creates a PaymentMethodsPresenter through CommerceModule from a PaymentMethodDeleteView, a
 * PaymentMethodTracker, a SubscriptionValidationInteractor, an AppNavigator and coroutine
 * dispatchers. The factory captures the module and five providers and resolves none of them until
 * get. Each get call queries the providers once each, in declaration order, and hands the values
 * to the static provide method. That method forwards them to the module and rejects a null
 * presenter.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.coroutine.CoroutineDispatchers;
import payments.interactors.PaymentMethodTracker;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractor;
import com.calnovo.baseapplication.payment.view.PaymentMethodDeleteView;
import com.calnovo.baseapplication.payment.view.PaymentMethodsPresenter;

import javax.inject.Provider;

public final class ViewPresenterFactory implements Provider<PaymentMethodsPresenter> {
    /**
     * The module's providePresenter$app_release expects the view first and the dispatchers last,
     * matching the field order.
     */
    private final CommerceModule module;
    /**
     * The view is resolved through a provider, so each presenter built by get is handed whatever
     * view this provider returns at that moment.
     */
    private final Provider<PaymentMethodDeleteView> viewProvider;
    /**
     * Supplies the PaymentMethodTracker, which the module receives as its second argument.
     */
    private final Provider<PaymentMethodTracker> interactorProvider;
    /**
     * Subscription validation dependency, passed third.
     */
    private final Provider<SubscriptionValidationInteractor> accessValidationInteractorProvider;
    private final Provider<AppNavigator> navigatorProvider;
    private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

    /**
     * Stores the arguments only. Providers are left untouched until get.
     */
    public ViewPresenterFactory(CommerceModule module,
                                Provider<PaymentMethodDeleteView> viewProvider,
                                Provider<PaymentMethodTracker> interactorProvider,
                                Provider<SubscriptionValidationInteractor> accessValidationInteractorProvider,
                                Provider<AppNavigator> navigatorProvider,
                                Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.accessValidationInteractorProvider = accessValidationInteractorProvider;
        this.navigatorProvider = navigatorProvider;
        this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
    }

    /**
     * Static mirror of the constructor with the same parameter order and no validation.
     */
    public static ViewPresenterFactory create(CommerceModule module,
                                              Provider<PaymentMethodDeleteView> viewProvider,
                                              Provider<PaymentMethodTracker> interactorProvider,
                                              Provider<SubscriptionValidationInteractor> accessValidationInteractorProvider,
                                              Provider<AppNavigator> navigatorProvider,
                                              Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
        return new ViewPresenterFactory(module, viewProvider, interactorProvider,
                accessValidationInteractorProvider, navigatorProvider, calnovoCoroutineDispatchersProvider);
    }

    /**
     * Available for callers that already hold all five dependencies. A null return from the module
     * makes checkNotNull throw a NullPointerException with the quoted message.
     */
    public static PaymentMethodsPresenter providePresenter$app_release(CommerceModule module,
                                                                        PaymentMethodDeleteView view,
                                                                        PaymentMethodTracker interactor,
                                                                        SubscriptionValidationInteractor accessValidationInteractor,
                                                                        AppNavigator navigator,
                                                                        CoroutineDispatchers calnovoCoroutineDispatchers) {
        return Preconditions.checkNotNull(module.providePresenter$app_release(view, interactor,
                accessValidationInteractor, navigator, calnovoCoroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentMethodsPresenter get() {
        // The view is requested first and the dispatchers last. If any provider throws, the module
        // is never called.
        return providePresenter$app_release(module, viewProvider.get(), interactorProvider.get(),
                accessValidationInteractorProvider.get(), navigatorProvider.get(),
                calnovoCoroutineDispatchersProvider.get());
    }
}
