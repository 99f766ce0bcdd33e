/*
 * Wires the thank-you screen. Its presenter combines a thank-you interactor, the IssueDataView
 * held by the module, the navigator, IssueReader, a recommendations interactor and coroutine
 * dispatchers. The thank-you interactor is built from the payment API, analytics, user preferences
 * and the error reporter. Recommendations are built from configuration, the analytics tracker and
 * the newsstands converter.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.core.domain.RecommendationsInteractor
import com.calnovo.baseapplication.domain.RecommendationsInteractorImpl
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.issue.domain.thankyou.ThankYouInteractor
import com.calnovo.baseapplication.issue.domain.thankyou.ThankYouInteractorImpl
import com.calnovo.baseapplication.issue.presentation.presenter.ThankYouPresenter
import com.calnovo.baseapplication.logging.ErrorReporter
import com.calnovo.baseapplication.magazine.contract.IssueDataView
import com.calnovo.baseapplication.magazine.contract.PurchaseTrackingView
import com.calnovo.baseapplication.navigation.AppNavigator
import app.coroutine.CoroutineDispatchers
import app.network.api.PaymentApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.user.UserPreferences
import analytics.tracking.AnalyticsTracker
import dagger.Module
import dagger.Provides

/**
 * Dagger Module for [IssueDataView] dependencies.
 */
@Module class ThankYouModule(private val view: IssueDataView) {
    /**
     * Arguments follow ThankYouPresenter's constructor, with the interactor before the view. The
     * view parameter is resolved through provideView and is the same object as the module's field.
     */
    @Provides internal fun provideThankYouPresenter(
        thankYouInteractor: ThankYouInteractor,
        view: IssueDataView,
        navigator: AppNavigator,
        calnovoSdkInteractor: IssueReader,
        recommendationsInteractor: RecommendationsInteractor,
        coroutineDispatchers: CoroutineDispatchers
    ): PurchaseTrackingView = ThankYouPresenter(thankYouInteractor, view, navigator,
        calnovoSdkInteractor, recommendationsInteractor, coroutineDispatchers)

    /**
     * Built anew on each request; the arguments go in the constructor's positional order.
     */
    @Provides internal fun provideThankYouInteractor(
        commerceService: PaymentApi,
        calnovoAnalyticsRepository: EventTracker,
        userManagerRepository: UserPreferences,
        errorLogRepository: ErrorReporter
    ): ThankYouInteractor = ThankYouInteractorImpl(commerceService, calnovoAnalyticsRepository,
        userManagerRepository, errorLogRepository)

    /**
     * The parameter order differs from the constructor's, which takes the tracker first and
     * configuration second. Keep the positional order in line with RecommendationsInteractorImpl's
     * constructor.
     */
    @Provides internal fun provideRecommendationsInteractor(
        configurationRepository: ConfigurationRepository,
        recommendationsRepository: AnalyticsTracker,
        newsstandsConverter: NewsstandsConverter
    ): RecommendationsInteractorImpl = RecommendationsInteractorImpl(recommendationsRepository,
        configurationRepository, newsstandsConverter)

    /**
     * Exposes the module's view to providers such as provideThankYouPresenter.
     */
    @Provides internal fun provideView(): IssueDataView = view
}
