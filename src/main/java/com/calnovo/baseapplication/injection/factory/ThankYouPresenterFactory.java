/*
 * Yields a PurchaseTrackingView by handing six dependencies to ThankYouModule. The constructor and
 * create store the module and the providers. get() resolves all six providers and calls the static
 * provideThankYouPresenter$app_release, which forwards them to the module and throws if it gets
 * null back. Unlike the other presenter factories here, the interactor comes first and the view
 * second, so argument positions must be kept in this order everywhere.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.issue.domain.thankyou.ThankYouInteractor;
import com.calnovo.baseapplication.magazine.contract.IssueDataView;
import com.calnovo.baseapplication.magazine.contract.PurchaseTrackingView;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.domain.RecommendationsInteractorImpl;
import app.coroutine.CoroutineDispatchers;

import javax.inject.Provider;

public final class ThankYouPresenterFactory implements Provider {
    private final ThankYouModule module;

    /**
     * The field names do not always match their types. calnovoSdkInteractorProvider, for example,
     * yields an IssueReader. Wire by type, not by name.
     */
    private final Provider<ThankYouInteractor> thankYouInteractorProvider;

    /**
     * Yields an IssueDataView, the second argument, after the interactor.
     */
    private final Provider<IssueDataView> viewProvider;

    /**
     * Yields the AppNavigator, the third argument.
     */
    private final Provider<AppNavigator> navigatorProvider;

    private final Provider<IssueReader> calnovoSdkInteractorProvider;

    /**
     * Typed to the concrete RecommendationsInteractorImpl, not the RecommendationInteractor that
     * RecommendationsInteractorFactory3 produces.
     */
    private final Provider<RecommendationsInteractorImpl> recommendationsInteractorProvider;

    private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    public ThankYouPresenterFactory(
            ThankYouModule module,
            Provider<ThankYouInteractor> thankYouInteractorProvider,
            Provider<IssueDataView> viewProvider,
            Provider<AppNavigator> navigatorProvider,
            Provider<IssueReader> calnovoSdkInteractorProvider,
            Provider<RecommendationsInteractorImpl> recommendationsInteractorProvider,
            Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
        this.module = module;
        this.thankYouInteractorProvider = thankYouInteractorProvider;
        this.viewProvider = viewProvider;
        this.navigatorProvider = navigatorProvider;
        this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
        this.recommendationsInteractorProvider = recommendationsInteractorProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    }

    /**
     * Equivalent to the constructor with the same seven arguments.
     */
    public static ThankYouPresenterFactory create(
            ThankYouModule module,
            Provider<ThankYouInteractor> thankYouInteractorProvider,
            Provider<IssueDataView> viewProvider,
            Provider<AppNavigator> navigatorProvider,
            Provider<IssueReader> calnovoSdkInteractorProvider,
            Provider<RecommendationsInteractorImpl> recommendationsInteractorProvider,
            Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
        return new ThankYouPresenterFactory(
                module,
                thankYouInteractorProvider,
                viewProvider,
                navigatorProvider,
                calnovoSdkInteractorProvider,
                recommendationsInteractorProvider,
                coroutineDispatchersProvider);
    }

    /**
     * Returns PurchaseTrackingView even though the method name mentions a presenter, so callers
     * receive only that type; the parameter spelled recommendationsIntreractor is passed straight
     * through.
     */
    public static PurchaseTrackingView provideThankYouPresenter$app_release(
            ThankYouModule instance,
            ThankYouInteractor thankYouInteractor,
            IssueDataView view,
            AppNavigator navigator,
            IssueReader calnovoSdkInteractor,
            RecommendationsInteractorImpl recommendationsIntreractor,
            CoroutineDispatchers coroutineDispatchers) {
        PurchaseTrackingView proxyInstance =
                instance.provideThankYouPresenter$app_release(
                        thankYouInteractor,
                        view,
                        navigator,
                        calnovoSdkInteractor,
                        recommendationsIntreractor,
                        coroutineDispatchers);
        // A null from ThankYouModule is turned into a NullPointerException here.
        Preconditions.checkNotNull(proxyInstance, "Cannot return null from a non-@Nullable @Provides method");
        return proxyInstance;
    }

    @Override
    public PurchaseTrackingView get() {
        // Each call asks all six providers in order, interactor first and dispatchers last; a
        // failure in any provider stops before the module runs.
        return provideThankYouPresenter$app_release(
                module,
                thankYouInteractorProvider.get(),
                viewProvider.get(),
                navigatorProvider.get(),
                calnovoSdkInteractorProvider.get(),
                recommendationsInteractorProvider.get(),
                coroutineDispatchersProvider.get());
    }
}
