/*
 * Dagger module that wires the startup chain as singletons. The reader contract is built from the
 * application and settings sources, and the application interactor is built from that contract
 * plus its other services. The interactor is then wrapped in the ApplicationInitializer. Because
 * each provider is @Singleton, the reader contract and the SharingInteractor injected into the
 * interactor are the same instances the reader provider receives.
 */
package com.calnovo.baseapplication.di.interactor

import app.coroutine.CoroutineDispatchers
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.calnovo.baseapplication.archive.ArchiveSyncService
import com.calnovo.baseapplication.analytics.Tracker
import com.calnovo.baseapplication.settings.ReaderSettings
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.reader.data.repository.ReaderInitializer
import com.calnovo.baseapplication.initialization.domain.interactor.CalnovoApplicationInteractor
import com.calnovo.baseapplication.initialization.domain.interactor.CalnovoApplicationInteractorImpl
import com.calnovo.baseapplication.reader.contract.ReaderContract
import com.calnovo.baseapplication.startup.ApplicationInitializer
import com.calnovo.baseapplication.startup.ApplicationInitializerImpl
import com.calnovo.baseapplication.library.domain.LibrarySyncController
import com.calnovo.baseapplication.domain.SharingInteractor
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The application passed in at construction is used only by the reader provider, which hands it to
 * ReaderInitializer as the first argument.
 */
@Module
class InitializationModule(
    private val application: ComponentApplication
) {

    /**
     * Builds the interactor from seven collaborators, forwarded positionally in the same order as
     * the CalnovoApplicationInteractorImpl constructor, so reordering parameters of the same type
     * would silently swap them.
     */
    @Singleton
    @Provides
    internal fun provideApplicationInteractor(
        calnovoReaderInitializationRepository: ReaderContract,
        userManagerRepository: UserPreferences,
        archiveInteractor: ArchiveSyncService,
        syncLibraryServiceRepository: LibrarySyncController,
        analyticsTrackerManager: Tracker,
        sharingRepositoryInteractor: SharingInteractor,
        coroutineDispatchers: CoroutineDispatchers
    ): CalnovoApplicationInteractor = CalnovoApplicationInteractorImpl(
        calnovoReaderInitializationRepository,
        userManagerRepository,
        archiveInteractor,
        syncLibraryServiceRepository,
        analyticsTrackerManager,
        sharingRepositoryInteractor,
        coroutineDispatchers
    )

    /**
     * The initializer gets only the interactor, so every startup step it triggers goes through
     * that single shared instance.
     */
    @Singleton
    @Provides
    internal fun provideApplicationPresenter(
        applicationInteractor: CalnovoApplicationInteractor
    ): ApplicationInitializer = ApplicationInitializerImpl(applicationInteractor)

    /**
     * The optional language argument is passed straight through to ReaderInitializer, so
     * ReaderInitializer can receive null for it.
     */
    @Singleton
    @Provides
    internal fun provideCalnovoReaderInitializationRepository(
        userManagerRepository: UserPreferences,
        readerConfigurationRepository: ReaderSettings,
        configurationRepository: ConfigurationRepository,
        resourcesRepository: ResourceProvider,
        sharingRepositoryInteractor: SharingInteractor,
        language: FirebaseNaturalLanguage? = null
    ): ReaderContract = ReaderInitializer(
        application,
        userManagerRepository,
        readerConfigurationRepository,
        configurationRepository,
        resourcesRepository,
        sharingRepositoryInteractor,
        language
    )
}
