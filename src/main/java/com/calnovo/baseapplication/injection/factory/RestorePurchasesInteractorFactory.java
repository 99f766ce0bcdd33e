/*
 * Resolves a GoogleInAppPurchaseInteractor, a LibrarySyncController and an EventTracker from their
 * providers on each get(), then hands them to StoreModule through the static provide method, which
 * rejects a null result. Nothing is cached, so every get() reaches the module again.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.domain2.RestorePurchasesInteractor;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.library.domain.LibrarySyncController;
import payments.interactors.GoogleInAppPurchaseInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides RestorePurchasesInteractor from StoreModule, combining the in-app purchase
 * interactor, library sync controller and event tracker.
 */
public final class RestorePurchasesInteractorFactory implements Provider<RestorePurchasesInteractor> {
  private final StoreModule module;
  private final Provider<GoogleInAppPurchaseInteractor> googleInAppPurchaseInteractorProvider;
  /**
   * Like the other provider fields, this one is read only in get(), so the factory can be built
   * without calling the sync controller provider.
   */
  private final Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider;
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  public RestorePurchasesInteractorFactory(StoreModule module,
      Provider<GoogleInAppPurchaseInteractor> googleInAppPurchaseInteractorProvider,
      Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.googleInAppPurchaseInteractorProvider = googleInAppPurchaseInteractorProvider;
    this.syncLibraryServiceRepositoryProvider = syncLibraryServiceRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  public static RestorePurchasesInteractorFactory create(StoreModule module,
      Provider<GoogleInAppPurchaseInteractor> googleInAppPurchaseInteractorProvider,
      Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    // create() does nothing beyond calling the constructor with the same arguments in the same
    // order.
    return new RestorePurchasesInteractorFactory(module, googleInAppPurchaseInteractorProvider, syncLibraryServiceRepositoryProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static RestorePurchasesInteractor provideRestorePurchasesInteractor$app_release(
      StoreModule module,
      GoogleInAppPurchaseInteractor googleInAppPurchaseInteractor,
      LibrarySyncController syncLibraryServiceRepository,
      EventTracker calnovoAnalyticsRepository) {
    // StoreModule receives the purchase interactor, sync controller and tracker in this order. A
    // null return makes checkNotNull throw NullPointerException with this message, while null
    // inputs pass through unchecked.
    return Preconditions.checkNotNull(module.provideRestorePurchasesInteractor$app_release(googleInAppPurchaseInteractor, syncLibraryServiceRepository, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RestorePurchasesInteractor get() {
    // The purchase interactor provider is resolved first and the tracker provider last; an
    // exception in an earlier provider prevents the later ones from running.
    return provideRestorePurchasesInteractor$app_release(module, googleInAppPurchaseInteractorProvider.get(), syncLibraryServiceRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }
}
