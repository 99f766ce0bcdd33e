/*
 * Assembles the cover image presenter, a CoverImageContract.ViewActions, from a view and a
 * CoverImageInteractor by passing both to CoverImageModule.provideReaderStoryPresenter. Each get
 * pulls the view first and the interactor second from their providers. The static method then
 * checks the module's result for null.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.CoverImageInteractor;
import com.calnovo.sdk.presentation.reader.view.CoverImageContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoverImageModule_ProvideReaderStoryPresenterFactory implements Provider {
  private final CoverImageModule module;

  /**
   * Supplies the view half of the contract; the presenter receives the View instance obtained at
   * the moment get runs.
   */
  private final Provider<CoverImageContract.View> contractProvider;

  private final Provider<CoverImageInteractor> interactorProvider;

  public CoverImageModule_ProvideReaderStoryPresenterFactory(CoverImageModule module,
      Provider<CoverImageContract.View> contractProvider,
      Provider<CoverImageInteractor> interactorProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
    this.interactorProvider = interactorProvider;
  }

  public static CoverImageModule_ProvideReaderStoryPresenterFactory create(CoverImageModule module,
      Provider<CoverImageContract.View> contractProvider,
      Provider<CoverImageInteractor> interactorProvider) {
    return new CoverImageModule_ProvideReaderStoryPresenterFactory(module, contractProvider, interactorProvider);
  }

  public static CoverImageContract.ViewActions provideReaderStoryPresenter(CoverImageModule instance,
      CoverImageContract.View contract, CoverImageInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.provideReaderStoryPresenter(contract, interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CoverImageContract.ViewActions get() {
    // Each provider is called again on every get, so unless those providers cache, two presenters
    // can receive different views and interactors.
    return provideReaderStoryPresenter(module, contractProvider.get(), interactorProvider.get());
  }
}
