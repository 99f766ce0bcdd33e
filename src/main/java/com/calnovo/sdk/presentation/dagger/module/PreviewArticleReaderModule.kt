/*
 * Wires the article preview reader. A PreviewArticleReaderInteractorImpl built from the user
 * repository, event tracker and file system repository feeds PreviewArticleReaderPresenter,
 * together with the navigator, the module's view and the PreviewArticleInformation passed at
 * construction.
 */
package com.calnovo.sdk.presentation.dagger.module

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.sdk.domain.interactor.PreviewArticleReaderInteractor
import com.calnovo.sdk.domain.interactor.PreviewArticleReaderInteractorImpl
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.reader.PreviewArticleReaderPresenter
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract

import dagger.Module
import dagger.Provides

@Module
class PreviewArticleReaderModule(private val view: BaseHtmlReaderContract.View,
    private val previewArticleInformation: PreviewArticleInformation) {

  /**
   * The view is typed as the shared BaseHtmlReaderContract.View, not a preview-specific contract.
   */
  @PerActivity
  @Provides
  fun providePreviewArticleView(): BaseHtmlReaderContract.View = view

  /**
   * The presenter takes the view and the preview information straight from the module fields
   * instead of injected parameters, and it is bound as PreviewArticleContract.Presenter.
   */
  @PerActivity
  @Provides
  fun providePreviewArticleReaderPresenter(
      interactor: PreviewArticleReaderInteractor,
      navigator: SdkNavigator): PreviewArticleContract.Presenter {
    return PreviewArticleReaderPresenter(view, interactor, previewArticleInformation, navigator)
  }

  @PerActivity
  @Provides
  fun providePreviewArticleReaderInteractor(
      userRepository: UserRepository,
      analyticsRepository: EventTracker,
      fileSystemRepository: FileSystemRepository): PreviewArticleReaderInteractor {
    return PreviewArticleReaderInteractorImpl(userRepository, analyticsRepository,
        fileSystemRepository)
  }
}
