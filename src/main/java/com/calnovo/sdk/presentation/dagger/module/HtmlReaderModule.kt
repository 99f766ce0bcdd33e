/*
 * Assembles the HTML reader for one issue and story. The constructor supplies the view, the
 * IssueInformation and the storyId. The providers add the reader interactor over the database,
 * user and reader configuration repositories, a StoryViewItemCreator over the file system, and a
 * thank-you page flag. All of these converge in HtmlReaderPresenter, the only consumer here of
 * issueInformation and storyId.
 */
package com.calnovo.sdk.presentation.dagger.module

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProEngine
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.interactor.HtmlReaderInteractor
import com.calnovo.sdk.domain.interactor.HtmlReaderInteractorImpl
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.reader.HtmlReaderPresenter
import com.calnovo.sdk.presentation.reader.util.StoryViewItemCreator
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract

import app.coroutine.CoroutineDispatchers

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * HTML Reader dependency injection module
 */
@Module
class HtmlReaderModule(private val htmlReaderView: HtmlReaderContract.View,
    private val issueInformation: IssueInformation, private val storyId: Int) {

  @PerActivity
  @Provides
  fun provideHtmlReaderView(): HtmlReaderContract.View = htmlReaderView

  /**
   * Argument positions matter here: hasThankYouPage is passed after engineManager, and storyId
   * follows it, neither in parameter order. The storyId comes from the module field, not from the
   * graph.
   */
  @PerActivity
  @Provides
  fun provideHtmlReaderPresenter(contract: HtmlReaderContract.View,
      interactor: HtmlReaderInteractor, bookmarkInteractor: BookmarkInteractor,
      sdkNavigator: SdkNavigator, @Named("hasThankYouPage") hasThankYouPage: Boolean,
      engineManager: CalnovoProEngine, calnovoAnalyticsRepository: EventTracker,
      userRepository: UserRepository, storyViewItemCreator: StoryViewItemCreator,
      coroutineDispatchers: CoroutineDispatchers): HtmlReaderContract.Presenter {
    return HtmlReaderPresenter(issueInformation, contract, interactor, bookmarkInteractor,
        sdkNavigator, engineManager, hasThankYouPage, storyId, calnovoAnalyticsRepository,
        userRepository, storyViewItemCreator, coroutineDispatchers)
  }

  @PerActivity
  @Provides
  fun provideHtmlReaderInteractor(databaseRepository: DatabaseRepository,
      userRepository: UserRepository,
      readerConfigurationRepository: ReaderConfigurationRepository): HtmlReaderInteractor {
    return HtmlReaderInteractorImpl(databaseRepository, userRepository, readerConfigurationRepository)
  }

  @PerActivity
  @Named("hasThankYouPage")
  @Provides
  fun provideHasThankYouPage(): Boolean = CalnovoPro.sdk().preferences.hasThankYouPage()

  @PerActivity
  @Provides
  fun provideStoryViewItemCreator(fileSystemRepository: FileSystemRepository) =
      StoryViewItemCreator(fileSystemRepository)
}
