/*
 * Supplies the objects for one article-reader screen under @PerActivity scope. The view given to
 * the constructor is bound as BaseHtmlReaderContract.View, and the presenter is built from that
 * view, an article reader interactor and the app-wide SdkNavigator.
 */
package com.calnovo.sdk.presentation.dagger.module

import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor
import com.calnovo.sdk.domain.interactor.ArticleReaderInteractorImpl
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.reader.ArticleReaderPresenter
import com.calnovo.sdk.presentation.reader.view.ArticleReaderContract
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract

import dagger.Module
import dagger.Provides

@Module
class ArticleReaderModule(private val view: BaseHtmlReaderContract.View) {

    /**
     * Returns the constructor's view so that the presenter provider below can receive it.
     */
    @PerActivity
    @Provides
    fun provideHtmlReaderView(): BaseHtmlReaderContract.View {
        return view
    }

    @PerActivity
    @Provides
    fun provideArticleReaderPresenter(
        view: BaseHtmlReaderContract.View,
        readerInteractor: ArticleReaderInteractor,
        sdkNavigator: SdkNavigator
    ): ArticleReaderContract.Presenter =
        ArticleReaderPresenter(view, readerInteractor, sdkNavigator)

    /**
     * A per-activity ArticleReaderInteractorImpl built from the application-scoped user and
     * file-system repositories.
     */
    @PerActivity
    @Provides
    fun provideArticleReaderInteractor(
        userRepository: UserRepository,
        fileSystemRepository: FileSystemRepository
    ): ArticleReaderInteractor =
        ArticleReaderInteractorImpl(userRepository, fileSystemRepository)
}
