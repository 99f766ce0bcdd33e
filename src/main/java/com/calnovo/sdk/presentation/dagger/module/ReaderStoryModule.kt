/*
 * Builds the story page fragment from three parts: the view from the constructor, a
 * StoryViewInteractorImpl over the database, user and file system repositories, and a
 * StoryViewPresenter. The presenter adds the navigator, the file system repository again, and the
 * coroutine dispatchers.
 */
package com.calnovo.sdk.presentation.dagger.module

import com.calnovo.sdk.domain.interactor.StoryViewInteractor
import com.calnovo.sdk.domain.interactor.StoryViewInteractorImpl
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.dagger.PerFragment
import com.calnovo.sdk.presentation.reader.StoryViewPresenter
import com.calnovo.sdk.presentation.reader.view.StoryViewContract

import app.coroutine.CoroutineDispatchers

import dagger.Module
import dagger.Provides

@Module
class ReaderStoryModule(private val view: StoryViewContract.View) {

  /**
   * Like the other providers here, it is internal, which limits direct calls to this Kotlin
   * module.
   */
  @PerFragment
  @Provides
  internal fun provideReadStoryView(): StoryViewContract.View = view

  @PerFragment
  @Provides
  internal fun provideReaderStoryInteractor(databaseRepository: DatabaseRepository,
      userRepository: UserRepository, fileSystemRepository: FileSystemRepository): StoryViewInteractor =
      StoryViewInteractorImpl(databaseRepository, userRepository, fileSystemRepository)

  /**
   * The presenter is bound under its concrete StoryViewPresenter type, not an interface, so
   * injection sites must request that class.
   */
  @PerFragment
  @Provides
  internal fun provideReaderStoryPresenter(contract: StoryViewContract.View,
      interactor: StoryViewInteractor, sdkNavigator: SdkNavigator,
      fileSystemRepository: FileSystemRepository,
      calnovoCoroutineDispatchers: CoroutineDispatchers): StoryViewPresenter =
      StoryViewPresenter(contract, interactor, sdkNavigator, fileSystemRepository,
          calnovoCoroutineDispatchers)
}
