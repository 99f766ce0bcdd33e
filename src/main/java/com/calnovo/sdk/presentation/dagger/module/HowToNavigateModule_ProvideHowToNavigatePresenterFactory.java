/*
 * Creates the how-to-navigate presenter, a HowToNavigateContract.ViewActions, by passing a
 * ReaderCustomizationInteractor to HowToNavigateModule.provideHowToNavigatePresenter. The
 * interactor is taken from its provider on every get. The static helper performs the module call
 * and a null check that both entry points share.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HowToNavigateModule_ProvideHowToNavigatePresenterFactory implements Provider {
  private final HowToNavigateModule module;

  /**
   * Kept as a provider, so the interactor is resolved only when a presenter is requested, not when
   * this factory is created.
   */
  private final Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider;

  public HowToNavigateModule_ProvideHowToNavigatePresenterFactory(HowToNavigateModule module,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider) {
    this.module = module;
    this.readerCustomizationInteractorProvider = readerCustomizationInteractorProvider;
  }

  public static HowToNavigateModule_ProvideHowToNavigatePresenterFactory create(
      HowToNavigateModule module,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider) {
    return new HowToNavigateModule_ProvideHowToNavigatePresenterFactory(module, readerCustomizationInteractorProvider);
  }

  /**
   * Returns the module's presenter as is; a null return throws a NullPointerException with the
   * message shown.
   */
  public static HowToNavigateContract.ViewActions provideHowToNavigatePresenter(
      HowToNavigateModule instance, ReaderCustomizationInteractor readerCustomizationInteractor) {
    return Preconditions.checkNotNull(
        instance.provideHowToNavigatePresenter(readerCustomizationInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HowToNavigateContract.ViewActions get() {
    return provideHowToNavigatePresenter(module, readerCustomizationInteractorProvider.get());
  }
}
