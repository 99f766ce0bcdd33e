/*
 * Supplies the cover image screen's objects. The view handed to the constructor is exposed as
 * CoverImageContract.View, and a CoverImageInteractorImpl is built over the UserRepository. Both
 * feed CoverImagePresenter, which is bound as the ViewActions that the view talks to.
 */
package com.calnovo.sdk.presentation.dagger.module

import com.calnovo.sdk.domain.interactor.CoverImageInteractor
import com.calnovo.sdk.domain.interactor.CoverImageInteractorImpl
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.dagger.PerFragment
import com.calnovo.sdk.presentation.reader.CoverImagePresenter
import com.calnovo.sdk.presentation.reader.view.CoverImageContract

import dagger.Module
import dagger.Provides

@Module
internal class CoverImageModule(private val view: CoverImageContract.View) {

  @PerFragment
  @Provides
  fun provideReadAdView(): CoverImageContract.View = view

  @PerFragment
  @Provides
  fun provideReaderStoryInteractor(userRepository: UserRepository): CoverImageInteractor =
      CoverImageInteractorImpl(userRepository)

  /**
   * The presenter constructor takes the interactor first and the view second, the reverse of this
   * provider's parameter order.
   */
  @PerFragment
  @Provides
  fun provideReaderStoryPresenter(contract: CoverImageContract.View,
      interactor: CoverImageInteractor): CoverImageContract.ViewActions =
      CoverImagePresenter(interactor, contract)
}
