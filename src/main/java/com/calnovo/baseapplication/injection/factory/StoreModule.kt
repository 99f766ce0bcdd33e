/*
 * Wires the restore-purchases screen and the library loading it relies on, and each provider
 * constructs a new object per call. The only state held is the restore-purchases view, which goes
 * into the presenter. The dependencies form chains that a caller must resolve from the bottom up.
 * The country-currency interactor feeds the in-app purchase interactor. That interactor, the
 * library sync controller and the event tracker feed the restore interactor, which feeds the
 * presenter. Separately, the library issues sync feeds the issues loader.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.account.presenter.RestorePurchasesPresenter as RestorePurchasesPresenterImpl
import com.calnovo.baseapplication.archive.ArchiveSyncService
import com.calnovo.baseapplication.domain2.RestorePurchasesInteractor
import com.calnovo.baseapplication.domain2.RestorePurchasesInteractorImpl
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractor
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractorImpl
import com.calnovo.baseapplication.library.domain.LibraryIssuesSync
import com.calnovo.baseapplication.library.domain.LibraryIssuesSyncInteractorImpl
import com.calnovo.baseapplication.library.domain.LibrarySyncController
import com.calnovo.baseapplication.payment.view.RestorePurchasesPresenter
import com.calnovo.baseapplication.payment.view.RestorePurchasesView
import com.calnovo.baseapplication.settings.ReaderService
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor
import app.coroutine.CoroutineDispatchers
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.network.api.AccountApi
import app.network.api.NewsstandApi
import app.network.api.PaymentApi
import app.paywall.config.user.UserPreferences
import payments.interactors.CountryCurrencyInteractor
import payments.interactors.CountryCurrencyInteractorImpl
import payments.interactors.GoogleInAppPurchaseInteractor
import payments.interactors.GoogleInAppPurchaseInteractorImpl
import payments.repository.google.GoogleIapRepository

class StoreModule(private val view: RestorePurchasesView) {
    fun providePresenter(
        restorePurchasesInteractor: RestorePurchasesInteractor,
        guestUserMigrationInteractor: GuestUserMigrationInteractor,
        googleInAppPurchaseInteractor: GoogleInAppPurchaseInteractor,
        coroutineDispatchers: CoroutineDispatchers
    ): RestorePurchasesPresenter {
        // RestorePurchasesPresenterImpl is an import alias for the account presenter class, which
        // keeps it apart from the payment.view RestorePurchasesPresenter named as the return type.
        // Its constructor takes the purchase interactor before the guest migration interactor, the
        // reverse of this method's parameter order.
        return RestorePurchasesPresenterImpl(
            view,
            restorePurchasesInteractor,
            googleInAppPurchaseInteractor,
            guestUserMigrationInteractor,
            coroutineDispatchers
        )
    }

    internal fun provideRestorePurchasesInteractor(
        googleInAppPurchaseInteractor: GoogleInAppPurchaseInteractor,
        syncLibraryServiceRepository: LibrarySyncController,
        calnovoAnalyticsRepository: EventTracker
    ): RestorePurchasesInteractor {
        return RestorePurchasesInteractorImpl(
            googleInAppPurchaseInteractor,
            syncLibraryServiceRepository,
            calnovoAnalyticsRepository
        )
    }

    fun provideLibraryIssuesLoaderInteractor(
        libraryIssuesSyncInteractor: LibraryIssuesSync,
        archiveInteractor: ArchiveSyncService,
        newsstandsDatabaseRepository: LibraryIssueStore,
        userManagerRepository: UserPreferences,
        sdkRepository: ReaderService
    ): LibraryIssuesLoaderInteractor {
        // The reader service is passed before the user preferences, which reverses the parameter
        // order. The loader and the sync interactor both take the issue store type as input.
        return LibraryIssuesLoaderInteractorImpl(
            libraryIssuesSyncInteractor,
            archiveInteractor,
            newsstandsDatabaseRepository,
            sdkRepository,
            userManagerRepository
        )
    }

    internal fun provideLibraryIssuesSyncInteractor(
        newsstandsService: NewsstandApi,
        newsstandsDatabaseRepository: LibraryIssueStore,
        calnovoSdkRepository: ReaderService,
        userManagerRepository: UserPreferences
    ): LibraryIssuesSync {
        // Takes the same issue store and reader service types as the loader, and the caller
        // decides whether one instance is shared between them.
        return LibraryIssuesSyncInteractorImpl(
            newsstandsService,
            newsstandsDatabaseRepository,
            calnovoSdkRepository,
            userManagerRepository
        )
    }

    internal fun provideCountryCurrencyInteractor(
        newsstandsService: NewsstandApi,
        userManagerRepository: UserPreferences,
        projectConfigurationRepository: KeyValueStore
    ): CountryCurrencyInteractor {
        // The key-value store goes in last. The interactor built here is an input to
        // provideGoogleInAppPurchaseInteractor, so it has to be built first.
        return CountryCurrencyInteractorImpl(
            newsstandsService,
            userManagerRepository,
            projectConfigurationRepository
        )
    }

    internal fun provideGoogleInAppPurchaseInteractor(
        countryCurrencyInteractor: CountryCurrencyInteractor,
        authenticationService: AccountApi,
        googleIapRepository: GoogleIapRepository,
        userManagerRepository: UserPreferences,
        commerceService: PaymentApi
    ): GoogleInAppPurchaseInteractor {
        // Combines the country-currency interactor with the account, payment and billing
        // repository inputs. The interactor built here is needed by both
        // provideRestorePurchasesInteractor and providePresenter.
        return GoogleInAppPurchaseInteractorImpl(
            countryCurrencyInteractor,
            authenticationService,
            googleIapRepository,
            userManagerRepository,
            commerceService
        )
    }
}
