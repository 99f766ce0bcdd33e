/*
 * Supplies a RestorePurchasesPresenter built by StoreModule from four dependencies: a
 * RestorePurchasesInteractor, a GuestUserMigrationInteractor, a GoogleInAppPurchaseInteractor and
 * CoroutineDispatchers. The constructor and create() only keep the module and the four providers.
 * Each get() resolves every provider in declaration order, then the static providePresenter hands
 * the values to the module and refuses a null presenter. Nothing is stored between calls, so the
 * presenter's lifetime is decided by whoever calls get() and by the module.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.domain2.RestorePurchasesInteractor;
import com.calnovo.baseapplication.payment.view.RestorePurchasesPresenter;
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor;
import app.coroutine.CoroutineDispatchers;
import payments.interactors.GoogleInAppPurchaseInteractor;

import javax.inject.Provider;

public final class RestorePurchasesPresenterFactory implements Provider<RestorePurchasesPresenter> {
  /**
   * The StoreModule whose providePresenter builds the object; it is fixed at construction and
   * shared by every get().
   */
  private final StoreModule module;

  private final Provider<RestorePurchasesInteractor> restorePurchasesInteractorProvider;

  private final Provider<GuestUserMigrationInteractor> guestUserMigrationInteractorProvider;

  private final Provider<GoogleInAppPurchaseInteractor> googleInAppPurchaseInteractorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public RestorePurchasesPresenterFactory(StoreModule module,
      Provider<RestorePurchasesInteractor> restorePurchasesInteractorProvider,
      Provider<GuestUserMigrationInteractor> guestUserMigrationInteractorProvider,
      Provider<GoogleInAppPurchaseInteractor> googleInAppPurchaseInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.restorePurchasesInteractorProvider = restorePurchasesInteractorProvider;
    this.guestUserMigrationInteractorProvider = guestUserMigrationInteractorProvider;
    this.googleInAppPurchaseInteractorProvider = googleInAppPurchaseInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  public static RestorePurchasesPresenterFactory create(StoreModule module,
      Provider<RestorePurchasesInteractor> restorePurchasesInteractorProvider,
      Provider<GuestUserMigrationInteractor> guestUserMigrationInteractorProvider,
      Provider<GoogleInAppPurchaseInteractor> googleInAppPurchaseInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new RestorePurchasesPresenterFactory(module, restorePurchasesInteractorProvider, guestUserMigrationInteractorProvider, googleInAppPurchaseInteractorProvider, coroutineDispatchersProvider);
  }

  /**
   * Throws a NullPointerException with a fixed message when the module returns null, so callers
   * never receive a null presenter from this path.
   */
  public static RestorePurchasesPresenter providePresenter(StoreModule instance,
      RestorePurchasesInteractor restorePurchasesInteractor,
      GuestUserMigrationInteractor guestUserMigrationInteractor,
      GoogleInAppPurchaseInteractor googleInAppPurchaseInteractor,
      CoroutineDispatchers coroutineDispatchers) {
    RestorePurchasesPresenter p = instance.providePresenter(restorePurchasesInteractor, guestUserMigrationInteractor, googleInAppPurchaseInteractor, coroutineDispatchers);
    if (p == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return p;
  }

  @Override
  public RestorePurchasesPresenter get() {
    // coroutineDispatchersProvider is resolved last; an exception from any earlier provider leaves
    // it and the module untouched.
    return providePresenter(this.module, restorePurchasesInteractorProvider.get(), guestUserMigrationInteractorProvider.get(), googleInAppPurchaseInteractorProvider.get(), coroutineDispatchersProvider.get());
  }
}
