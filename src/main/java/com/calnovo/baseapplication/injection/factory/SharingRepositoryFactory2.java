/*
 * Turns a SharingInteractor into a SharingController by way of StoreModule2. The single dependency
 * is taken from its provider on each get(), and the static provide method rejects a null result
 * from the module.
 */
package com.calnovo.baseapplication.injection.factory;

import app.sharing.origin.SharingController;
import com.calnovo.baseapplication.domain.SharingInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts a SharingInteractor into the SharingController that StoreModule2 exposes. The
 * interactor provider is resolved again on every get().
 */
public final class SharingRepositoryFactory2 implements Provider<SharingController> {
  private final StoreModule2 module;

  private final Provider<SharingInteractor> sharingRepositoryInteractorProvider;

  /**
   * Stores both references without checks, so a null provider fails only on the first get().
   */
  public SharingRepositoryFactory2(StoreModule2 module,
      Provider<SharingInteractor> sharingRepositoryInteractorProvider) {
    this.module = module;
    this.sharingRepositoryInteractorProvider = sharingRepositoryInteractorProvider;
  }

  @Override
  public SharingController get() {
    return provideSharingRepository$app_release(module, sharingRepositoryInteractorProvider.get());
  }

  public static SharingRepositoryFactory2 create(StoreModule2 module,
      Provider<SharingInteractor> sharingRepositoryInteractorProvider) {
    return new SharingRepositoryFactory2(module, sharingRepositoryInteractorProvider);
  }

  public static SharingController provideSharingRepository$app_release(StoreModule2 module,
      SharingInteractor sharingRepositoryInteractor) {
    // checkNotNull returns the controller unchanged, or throws NullPointerException with this
    // message when the module returns null.
    return Preconditions.checkNotNull(module.provideSharingRepository$app_release(sharingRepositoryInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
