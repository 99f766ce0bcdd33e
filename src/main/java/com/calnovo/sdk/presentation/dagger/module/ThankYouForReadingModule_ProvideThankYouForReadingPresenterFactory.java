/*
 * Builds the presenter for the thank-you-for-reading screen by handing ThankYouForReadingModule a
 * view, an interactor, the preferences object and a coroutine dispatcher holder. A caller can keep
 * a factory from create and call get, which resolves the four providers and passes them on. It can
 * also call the static provide method with values it already has. Both paths end in the same
 * module call and the same null check.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractor;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;

import app.coroutine.CoroutineDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThankYouForReadingModule_ProvideThankYouForReadingPresenterFactory implements Provider<ThankYouForReadingContract.ViewActions> {
  /**
   * The module whose provide method does the construction. It is not checked here, so a null
   * module only fails with a NullPointerException once get runs.
   */
  private final ThankYouForReadingModule module;
  private final Provider<ThankYouForReadingContract.View> contractProvider;
  private final Provider<ThankYouForReadingInteractor> interactorProvider;
  private final Provider<CalnovoProPreferences> calnovoProPreferencesProvider;
  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;
  public ThankYouForReadingModule_ProvideThankYouForReadingPresenterFactory(ThankYouForReadingModule module, Provider<ThankYouForReadingContract.View> contractProvider, Provider<ThankYouForReadingInteractor> interactorProvider, Provider<CalnovoProPreferences> calnovoProPreferencesProvider, Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
    this.interactorProvider = interactorProvider;
    this.calnovoProPreferencesProvider = calnovoProPreferencesProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }
  @Override
  public ThankYouForReadingContract.ViewActions get() {
    // Each provider is asked again on every call, left to right in argument order. This class
    // caches nothing, so any reuse of objects depends on the providers passed in.
    return provideThankYouForReadingPresenter(module, contractProvider.get(), interactorProvider.get(), calnovoProPreferencesProvider.get(), calnovoCoroutineDispatchersProvider.get());
  }
  public static ThankYouForReadingModule_ProvideThankYouForReadingPresenterFactory create(ThankYouForReadingModule module, Provider<ThankYouForReadingContract.View> contractProvider, Provider<ThankYouForReadingInteractor> interactorProvider, Provider<CalnovoProPreferences> calnovoProPreferencesProvider, Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    return new ThankYouForReadingModule_ProvideThankYouForReadingPresenterFactory(module, contractProvider, interactorProvider, calnovoProPreferencesProvider, calnovoCoroutineDispatchersProvider);
  }
  public static ThankYouForReadingContract.ViewActions provideThankYouForReadingPresenter(ThankYouForReadingModule instance, ThankYouForReadingContract.View contract, ThankYouForReadingInteractor interactor, CalnovoProPreferences calnovoProPreferences, CoroutineDispatchers calnovoCoroutineDispatchers) {
    // If the module returns a null presenter, this raises a NullPointerException carrying the
    // message instead of returning the null.
    return Preconditions.checkNotNull(instance.provideThankYouForReadingPresenter(contract, interactor, calnovoProPreferences, calnovoCoroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
