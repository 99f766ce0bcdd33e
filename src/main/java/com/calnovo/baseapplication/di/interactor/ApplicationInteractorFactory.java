/*
 * Supplies a CalnovoApplicationInteractor to Dagger's object graph. The instance keeps one
 * InitializationModule and the providers for the interactor's dependencies. get() asks every
 * provider for a value and passes the values, in a fixed order, to a static helper. That helper
 * calls the module's provide method and rejects a null result. The static create and helper
 * methods let callers build the factory, or run the module method directly, without going through
 * get().
 */
package com.calnovo.baseapplication.di.interactor;

import com.calnovo.baseapplication.analytics.Tracker;
import com.calnovo.baseapplication.archive.ArchiveSyncService;
import com.calnovo.baseapplication.domain.SharingInteractor;
import com.calnovo.baseapplication.initialization.domain.interactor.CalnovoApplicationInteractor;
import com.calnovo.baseapplication.library.domain.LibrarySyncController;
import com.calnovo.baseapplication.reader.contract.ReaderContract;

import app.coroutine.CoroutineDispatchers;
import app.paywall.config.user.UserPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds CalnovoApplicationInteractor by resolving seven dependencies and delegating construction to
 * InitializationModule.
 */
public final class ApplicationInteractorFactory implements Provider<CalnovoApplicationInteractor> {

  /**
   * Module whose provide method actually builds the interactor; it is called on every get(), so
   * whether instances are shared depends on that method and on the providers, not on this class.
   */
  private final InitializationModule module;

  private final javax.inject.Provider<ReaderContract> calnovoReaderInitializationRepositoryProvider;

  private final javax.inject.Provider<UserPreferences> userManagerRepositoryProvider;

  private final javax.inject.Provider<ArchiveSyncService> archiveInteractorProvider;

  private final javax.inject.Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider;

  private final javax.inject.Provider<Tracker> analyticsTrackerManagerProvider;

  private final javax.inject.Provider<SharingInteractor> sharingRepositoryInteractorProvider;

  private final javax.inject.Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Stores the module and providers without checking them; a null provider is only noticed when
   * get() calls it.
   */
  public ApplicationInteractorFactory(
      InitializationModule module,
      javax.inject.Provider<ReaderContract> calnovoReaderInitializationRepositoryProvider,
      javax.inject.Provider<UserPreferences> userManagerRepositoryProvider,
      javax.inject.Provider<ArchiveSyncService> archiveInteractorProvider,
      javax.inject.Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider,
      javax.inject.Provider<Tracker> analyticsTrackerManagerProvider,
      javax.inject.Provider<SharingInteractor> sharingRepositoryInteractorProvider,
      javax.inject.Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.calnovoReaderInitializationRepositoryProvider = calnovoReaderInitializationRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.archiveInteractorProvider = archiveInteractorProvider;
    this.syncLibraryServiceRepositoryProvider = syncLibraryServiceRepositoryProvider;
    this.analyticsTrackerManagerProvider = analyticsTrackerManagerProvider;
    this.sharingRepositoryInteractorProvider = sharingRepositoryInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same arguments in the same order.
   */
  public static ApplicationInteractorFactory create(InitializationModule module,
      javax.inject.Provider<ReaderContract> calnovoReaderInitializationRepositoryProvider,
      javax.inject.Provider<UserPreferences> userManagerRepositoryProvider,
      javax.inject.Provider<ArchiveSyncService> archiveInteractorProvider,
      javax.inject.Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider,
      javax.inject.Provider<Tracker> analyticsTrackerManagerProvider,
      javax.inject.Provider<SharingInteractor> sharingRepositoryInteractorProvider,
      javax.inject.Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new ApplicationInteractorFactory(module, calnovoReaderInitializationRepositoryProvider, userManagerRepositoryProvider, archiveInteractorProvider, syncLibraryServiceRepositoryProvider, analyticsTrackerManagerProvider, sharingRepositoryInteractorProvider, coroutineDispatchersProvider);
  }

  /**
   * Takes already-resolved values, so the module can be invoked without providers, for example by
   * code that has resolved them itself.
   */
  public static CalnovoApplicationInteractor provideApplicationInteractor$app_release(
      InitializationModule module, ReaderContract calnovoReaderInitializationRepository,
      UserPreferences userManagerRepository, ArchiveSyncService archiveInteractor,
      LibrarySyncController syncLibraryServiceRepository, Tracker analyticsTrackerManager,
      SharingInteractor sharingRepositoryInteractor, CoroutineDispatchers coroutineDispatchers) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying the given
    // message instead of letting null reach the graph.
    return Preconditions.checkNotNull(module.provideApplicationInteractor$app_release(calnovoReaderInitializationRepository, userManagerRepository, archiveInteractor, syncLibraryServiceRepository, analyticsTrackerManager, sharingRepositoryInteractor, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CalnovoApplicationInteractor get() {
    // Resolves the providers left to right on every call, reader contract first and dispatchers
    // last; a provider that throws stops the remaining ones from being asked, and no interactor is
    // built.
    return provideApplicationInteractor$app_release(module, calnovoReaderInitializationRepositoryProvider.get(), userManagerRepositoryProvider.get(), archiveInteractorProvider.get(), syncLibraryServiceRepositoryProvider.get(), analyticsTrackerManagerProvider.get(), sharingRepositoryInteractorProvider.get(), coroutineDispatchersProvider.get());
  }
}
