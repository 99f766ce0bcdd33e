/*
 * Supplies the objects that need one Activity: the activity itself as Activity and as Context, its
 * navigator, the launcher shortcuts chain, the review dialog and the IssueReader. The providers
 * feed one another. Asking for IssueReader pulls in a ReviewDialogHost and a ShortcutsManager
 * built here, and that manager pulls in a ShortcutsRepository built here too. None of these
 * carries a scope, so two IssueReaders get separate review presenters and separate shortcut
 * managers. Every other input, such as ComponentApplication, UserPreferences and the nine other
 * IssueReader arguments, comes from the rest of the component.
 */
package com.calnovo.baseapplication.injection.factory

import android.app.Activity
import android.content.Context
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.environment.CalnovoSdkInteractorImpl
import com.calnovo.baseapplication.settings.ReaderService
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepositoryImpl
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManagerImpl
import com.calnovo.baseapplication.navigation.ActivityNavigator
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.strings.ZendeskSupportNavigator
import com.calnovo.baseapplication.strings.ZendeskSupportNavigator as ZendeskSupportNavigatorImpl
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import app.coroutine.CoroutineDispatchers
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.network.api.AccessApi
import analytics.tracking.AnalyticsTracker
import app.review.flow.ReviewFlow
import app.review.dialog.ReviewDialogHost
import app.review.dialog.ReviewDialogPresenter
import app.sharing.origin.OriginRepository
import dagger.Module
import dagger.Provides

/**
 * Dagger module bound to one Activity instance; everything it provides without a scope is rebuilt
 * on each injection, but all share this same activity.
 */
@Module
class ActivityModule(private val activity: Activity) {

    /**
     * Exposes the constructor Activity so other providers here can ask for Activity as a
     * parameter.
     */
    @Provides
    internal fun activity(): Activity = activity

    /**
     * Takes the Activity through the activity() binding rather than the field; both are the same
     * object, so the navigator is tied to this module's activity.
     */
    @Provides
    internal fun provideNavigator(activity: Activity): AppNavigator = ActivityNavigator(activity)

    /**
     * Binds Context to the Activity itself rather than the application, so consumers get an
     * Activity context tied to its lifecycle.
     */
    @Provides
    internal fun provideContext() = activity as Context

    /**
     * Wraps whatever provideLauncherShortcutsRepository returns, so each manager built here gets
     * its own new repository.
     */
    @Provides
    internal fun provideLauncherShortcutsInteractor(
        launcherShortcutsRepository: ShortcutsRepository
    ): ShortcutsManager = ShortcutsManagerImpl(launcherShortcutsRepository)

    /**
     * Uses ComponentApplication, not the Activity, so the shortcuts repository does not hold the
     * Activity.
     */
    @Provides
    internal fun provideLauncherShortcutsRepository(
        context: ComponentApplication
    ): ShortcutsRepository = ShortcutsRepositoryImpl(context)

    /**
     * ZendeskSupportNavigatorImpl is only an import alias of ZendeskSupportNavigator, so this
     * constructs the declared return type itself and not a separate implementation class.
     */
    @Provides
    internal fun provideZendeskNavigator(
        activity: Activity
    ): ZendeskSupportNavigator =
        ZendeskSupportNavigatorImpl(activity)

    /**
     * The review flow is built from the module's own activity field rather than an injected
     * Activity; both refer to the same instance.
     */
    @Provides
    internal fun providePlayStoreReviewInteractor(
        userManagerRepository: UserPreferences
    ): ReviewDialogHost {
        // A new ReviewFlow is made on each request, always on this module's activity.
        val reviewFlow = ReviewFlow(activity)
        // The presenter receives this flow and the component's UserPreferences, and callers see it
        // only as a ReviewDialogHost.
        return ReviewDialogPresenter(reviewFlow, userManagerRepository)
    }

    /**
     * Parameter order differs from the constructor order: reviewInteractor is passed second. Keep
     * positions matched when editing, since several arguments could share compatible types.
     */
    @Provides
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
    ): IssueReader = CalnovoSdkInteractorImpl(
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
