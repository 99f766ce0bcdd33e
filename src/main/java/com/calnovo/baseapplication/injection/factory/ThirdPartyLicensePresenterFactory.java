/*
 * Supplies a ThirdPartyLibrariesPresenter by asking ThirdPartyLicenseModule to build it from a
 * ThirdPartyLicenseInteractor and CoroutineDispatchers. Each get() call resolves both providers
 * afresh and forwards them through the static proxy, which turns a null result from the module
 * into a NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.autodelete.ThirdPartyLicenseInteractor;
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesPresenter;
import app.coroutine.CoroutineDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThirdPartyLicensePresenterFactory implements Provider {
  private final ThirdPartyLicenseModule module;

  /**
   * Supplies the interactor that is handed to the presenter as its first argument.
   */
  private final Provider<ThirdPartyLicenseInteractor> thirdPartyLicenseInteractorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public ThirdPartyLicensePresenterFactory(ThirdPartyLicenseModule module,
      Provider<ThirdPartyLicenseInteractor> thirdPartyLicenseInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.thirdPartyLicenseInteractorProvider = thirdPartyLicenseInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  public static ThirdPartyLicensePresenterFactory create(ThirdPartyLicenseModule module,
      Provider<ThirdPartyLicenseInteractor> thirdPartyLicenseInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    // Static builder with the constructor's argument order.
    return
        new ThirdPartyLicensePresenterFactory(module, thirdPartyLicenseInteractorProvider, coroutineDispatchersProvider);
  }

  /**
   * Proxies {@link ThirdPartyLicenseModule#provideThirdPartyLicensePresenter(ThirdPartyLicenseInteractor, CoroutineDispatchers)}.
   */
  public static ThirdPartyLibrariesPresenter provideThirdPartyLicensePresenter(
      ThirdPartyLicenseModule instance, ThirdPartyLicenseInteractor interactor,
      CoroutineDispatchers coroutineDispatchers) {
    // The interactor and dispatchers are passed on in that order. The presenter is returned
    // unchanged unless the module gives back null.
    return Preconditions.checkNotNull(instance.provideThirdPartyLicensePresenter(interactor, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThirdPartyLibrariesPresenter get() {
    // The interactor provider is asked before the dispatchers provider on every call; nothing is
    // kept between calls.
    return provideThirdPartyLicensePresenter(module, thirdPartyLicenseInteractorProvider.get(), coroutineDispatchersProvider.get());
  }
}
