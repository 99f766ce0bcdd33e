/*
 * Builds the how-to-navigate screen. A ReaderCustomizationInteractorImpl is made from the user and
 * reader configuration repositories, then passed, together with the view held by the module, into
 * HowToNavigatePresenter, which is bound as the screen's ViewActions.
 */
package com.calnovo.sdk.presentation.dagger.module

import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractorImpl
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.reader.HowToNavigatePresenter
import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract

import dagger.Module
import dagger.Provides

/**
 * HowToNavigate dependency injection module
 */
@Module
class HowToNavigateModule constructor(private val view: HowToNavigateContract.View) {

  /**
   * The view comes from the module field rather than an injected parameter, because this module
   * declares no provider for HowToNavigateContract.View.
   */
  @PerActivity
  @Provides
  fun provideHowToNavigatePresenter(
      readerCustomizationInteractor: ReaderCustomizationInteractor): HowToNavigateContract.ViewActions =
      HowToNavigatePresenter(view, readerCustomizationInteractor)

  @PerActivity
  @Provides
  fun providesReaderCustomizationInteractor(userRepository: UserRepository,
      readerConfigurationRepository: ReaderConfigurationRepository): ReaderCustomizationInteractor =
      ReaderCustomizationInteractorImpl(userRepository, readerConfigurationRepository)
}
