/*
 * Assembles the PDF reader for one issue. The view and IssueInformation come from the constructor,
 * and the providers build the PDF interactor, a reader customization interactor and the presenter.
 * IssueInformation reaches both PdfReaderInteractorImpl and PdfReaderPresenterImpl, so the two
 * work on the same issue. The presenter also takes the bookmark interactor, navigator, engine,
 * user repository, event tracker and dispatchers from the enclosing graph.
 */
package com.calnovo.sdk.presentation.dagger.module

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.sdk.CalnovoProEngine
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.interactor.PdfReaderInteractor
import com.calnovo.sdk.domain.interactor.PdfReaderInteractorImpl
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractorImpl
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.reader.PdfReaderPresenterImpl
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract

import app.coroutine.CoroutineDispatchers

import dagger.Module
import dagger.Provides

/**
 * PDF Reader dependency injection module
 */
@Module
class PdfReaderModule(private val pdfReaderView: PdfReaderContract.View,
    private val issueInformation: IssueInformation) {

  @PerActivity
  @Provides
  fun providePdfReaderView(): PdfReaderContract.View = pdfReaderView

  /**
   * The module's issueInformation is placed first, ahead of the injected view, to match the
   * PdfReaderPresenterImpl constructor.
   */
  @PerActivity
  @Provides
  fun providePdfReaderPresenter(contract: PdfReaderContract.View,
      interactor: PdfReaderInteractor, bookmarkInteractor: BookmarkInteractor,
      readerCustomizationInteractor: ReaderCustomizationInteractor,
      sdkNavigator: SdkNavigator, engineManager: CalnovoProEngine, userRepository: UserRepository,
      calnovoAnalyticsRepository: EventTracker,
      coroutineDispatchers: CoroutineDispatchers): PdfReaderContract.ViewActions {
    return PdfReaderPresenterImpl(issueInformation, contract, interactor, bookmarkInteractor,
        readerCustomizationInteractor, sdkNavigator, engineManager, userRepository,
        calnovoAnalyticsRepository, coroutineDispatchers)
  }

  /**
   * The interactor receives the file system repository and the issue information alongside the
   * database, user and configuration repositories, with the issue inserted third to fit its
   * constructor.
   */
  @PerActivity
  @Provides
  fun providePdfReaderInteractor(databaseRepository: DatabaseRepository,
      fileSystemRepository: FileSystemRepository, userRepository: UserRepository,
      readerConfigurationRepository: ReaderConfigurationRepository): PdfReaderInteractor {
    return PdfReaderInteractorImpl(databaseRepository, fileSystemRepository, issueInformation,
        userRepository, readerConfigurationRepository)
  }

  /**
   * This is the same construction as in HowToNavigateModule. The presenter above depends on this
   * binding, so removing it leaves ReaderCustomizationInteractor unsatisfied unless another module
   * supplies it.
   */
  @PerActivity
  @Provides
  fun providesReaderCustomizationInteractor(userRepository: UserRepository,
      readerConfigurationRepository: ReaderConfigurationRepository): ReaderCustomizationInteractor =
      ReaderCustomizationInteractorImpl(userRepository, readerConfigurationRepository)
}
