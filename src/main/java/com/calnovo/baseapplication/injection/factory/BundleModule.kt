/*
 * Dagger module that exposes the PerksMarker given at construction and builds a
 * BundlePurchasePresenter, bound as PurchaseView, from a navigator, event tracker and resource
 * provider taken from the graph.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.magazine.contract.PerksMarker
import com.calnovo.baseapplication.magazine.contract.PurchaseView
import com.calnovo.baseapplication.issue.presentation.presenter.BundlePurchasePresenter
import com.calnovo.baseapplication.navigation.AppNavigator
import app.paywall.config.resources.ResourceProvider
import dagger.Module
import dagger.Provides

@Module
class BundleModule(private val view: PerksMarker) {

    /**
     * The presenter is built without the module's view; that view reaches injectors only through
     * provideView.
     */
    @Provides
    internal fun provideBundlePresenter(navigator: AppNavigator,
                                        calnovoAnalyticsRepository: EventTracker,
                                        resourcesRepository: ResourceProvider) : PurchaseView =
        BundlePurchasePresenter(navigator, calnovoAnalyticsRepository, resourcesRepository)

    @Provides
    internal fun provideView() : PerksMarker = view
}
