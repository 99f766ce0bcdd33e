/*
 * Builds the objects that fragment-level screens depend on, and each provider calls a constructor,
 * so every call returns a new instance. The only state held is the fragment passed at
 * construction, which the context and review providers read. The outputs feed one another: the
 * shortcuts repository goes into the shortcuts manager, and that manager and the review host are
 * inputs to the issue reader provider, so a caller must build them first.
 */
package com.calnovo.baseapplication.injection.factory

import android.content.Context
import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.environment.CalnovoSdkInteractorImpl
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepositoryImpl
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManagerImpl
import com.calnovo.baseapplication.navigation.ActivityNavigator
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.settings.ReaderService
import com.calnovo.baseapplication.strings.SupportNavigator
import com.calnovo.baseapplication.strings.ZendeskSupportNavigator
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import analytics.tracking.AnalyticsTracker
import app.coroutine.CoroutineDispatchers
import app.network.api.AccessApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.review.dialog.ReviewDialogHost
import app.review.dialog.ReviewDialogPresenter
import app.review.flow.ReviewFlow
import app.sharing.origin.OriginRepository

class FragmentModule(internal val fragment: Fragment) {

    internal fun provideContext(): Context {
        // The !! throws a NullPointerException when the context is null, so call this only while
        // the fragment is attached to a host.
        return fragment.context!!
    }

    /**
     * Wraps the fragment passed as the argument, not the one this module holds, and the two can
     * differ.
     */
    internal fun provideNavigator(fragment: Fragment): AppNavigator {
        return ActivityNavigator(fragment)
    }

    internal fun providePlayStoreReviewInteractor(
        userManagerRepository: UserPreferences
    ): ReviewDialogHost {
        // The review flow is bound to the module's own fragment, while the caller supplies the
        // user preferences.
        return ReviewDialogPresenter(
            ReviewFlow(fragment = fragment),
            userManagerRepository
        )
    }

    internal fun provideCalnovoSdkInteractor(
        sdkRepository: ReaderService,
        entitlementService: AccessApi,
        userManagerRepository: UserPreferences,
        connectivityRepository: ConnectivityRepository,
        reviewInteractor: ReviewDialogHost,
        launcherShortcutsInteractor: ShortcutsManager,
        configurationRepository: ConfigurationRepository,
        sharingConfigurationRepository: OriginRepository,
        recommendationsRepository: AnalyticsTracker,
        calnovoCoroutineDispatchers: CoroutineDispatchers,
        resourcesRepository: ResourceProvider
    ): IssueReader {
        // Arguments are matched by position, and their order differs from the parameter list
        // because the review host comes before the access API. Any change to this constructor must
        // therefore be matched by position, not by name.
        return CalnovoSdkInteractorImpl(
            sdkRepository,
            reviewInteractor,
            entitlementService,
            userManagerRepository,
            connectivityRepository,
            launcherShortcutsInteractor,
            configurationRepository,
            sharingConfigurationRepository,
            recommendationsRepository,
            calnovoCoroutineDispatchers,
            resourcesRepository
        )
    }

    internal fun provideLauncherShortcutsInteractor(
        launcherShortcutsRepository: ShortcutsRepository
    ): ShortcutsManager {
        return ShortcutsManagerImpl(launcherShortcutsRepository)
    }

    internal fun provideLauncherShortcutsRepository(
        context: ComponentApplication
    ): ShortcutsRepository {
        return ShortcutsRepositoryImpl(context)
    }

    /**
     * Like provideNavigator, this wraps the argument fragment rather than the held field.
     */
    internal fun provideZendeskNavigator(fragment: Fragment): SupportNavigator = ZendeskSupportNavigator(fragment)
}
