/*
 * Creates a LibrarySyncPresenter by gathering five dependencies and passing them to
 * LibrarySyncModule.providePresenter$app_release: the view it drives, a sync controller, an issues
 * loader, an event tracker and coroutine dispatchers. get() resolves all five providers in field
 * order, then calls the static method, which turns a null result into a NullPointerException. The
 * factory keeps no presenter, so each get() asks the module for one, using whatever view the
 * contract provider returns at that moment.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.library.presentation.view.LibrarySyncPresenter;
import com.calnovo.baseapplication.library.presentation.view.LibrarySyncView;
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractor;
import com.calnovo.baseapplication.library.domain.LibrarySyncController;

import app.coroutine.CoroutineDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryPresenterFactory implements Provider<LibrarySyncPresenter> {
  private final LibrarySyncModule module;

  /**
   * Supplies the LibrarySyncView passed as the presenter's contract; it is resolved first, and the
   * dispatchers provider is resolved last.
   */
  private final Provider<LibrarySyncView> contractProvider;

  private final Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider;

  private final Provider<LibraryIssuesLoaderInteractor> loaderInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  /**
   * Only stores the module and the providers; nothing is resolved until get().
   */
  public LibraryPresenterFactory(
      LibrarySyncModule module,
      Provider<LibrarySyncView> contractProvider,
      Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider,
      Provider<LibraryIssuesLoaderInteractor> loaderInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
    this.syncLibraryServiceRepositoryProvider = syncLibraryServiceRepositoryProvider;
    this.loaderInteractorProvider = loaderInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  public static LibraryPresenterFactory create(LibrarySyncModule module,
      Provider<LibrarySyncView> contractProvider,
      Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider,
      Provider<LibraryIssuesLoaderInteractor> loaderInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    return new LibraryPresenterFactory(module, contractProvider, syncLibraryServiceRepositoryProvider, loaderInteractorProvider, calnovoAnalyticsRepositoryProvider, calnovoCoroutineDispatchersProvider);
  }

  public static LibrarySyncPresenter providePresenter$app_release(
      LibrarySyncModule module, LibrarySyncView contract,
      LibrarySyncController syncLibraryService,
      LibraryIssuesLoaderInteractor loaderInteractor, EventTracker calnovoAnalyticsRepository,
      CoroutineDispatchers calnovoCoroutineDispatchers) {
    // A null from the module becomes a NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(module.providePresenter$app_release(contract, syncLibraryService, loaderInteractor, calnovoAnalyticsRepository, calnovoCoroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LibrarySyncPresenter get() {
    // Left-to-right evaluation means a failing provider stops the later providers and the module
    // call.
    return providePresenter$app_release(module, contractProvider.get(), syncLibraryServiceRepositoryProvider.get(), loaderInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), calnovoCoroutineDispatchersProvider.get());
  }
}
