/*
 * Builds the story advertisement fragment. The constructor's view is exposed as
 * StoryAdViewContract.View, and a StoryAdViewInteractorImpl is made from the database, file system
 * and user repositories. StoryAdViewPresenter combines both with the coroutine dispatchers and is
 * bound as the view's ViewActions.
 */
package com.calnovo.sdk.presentation.dagger.module

import com.calnovo.sdk.domain.interactor.StoryAdViewInteractor
import com.calnovo.sdk.domain.interactor.StoryAdViewInteractorImpl
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.dagger.PerFragment
import com.calnovo.sdk.presentation.reader.StoryAdViewPresenter
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract

import app.coroutine.CoroutineDispatchers

import dagger.Module
import dagger.Provides

@Module
class ReaderStoryAdModule(private val view: StoryAdViewContract.View) {

  @PerFragment
  @Provides
  fun provideReadAdView(): StoryAdViewContract.View = view

  @PerFragment
  @Provides
  fun provideReaderStoryInteractor(databaseRepository: DatabaseRepository,
      fileSystemRepository: FileSystemRepository,
      userRepository: UserRepository): StoryAdViewInteractor =
      StoryAdViewInteractorImpl(databaseRepository, fileSystemRepository, userRepository)

  /**
   * The presenter constructor takes the interactor first and the view second, the reverse of this
   * provider's parameter order.
   */
  @PerFragment
  @Provides
  fun provideReaderStoryPresenter(contract: StoryAdViewContract.View,
      interactor: StoryAdViewInteractor,
      calnovoCoroutineDispatchers: CoroutineDispatchers): StoryAdViewContract.ViewActions =
      StoryAdViewPresenter(interactor, contract, calnovoCoroutineDispatchers)
}
