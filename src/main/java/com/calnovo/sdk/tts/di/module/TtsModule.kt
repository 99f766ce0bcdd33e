/*
 * Builds the objects behind the article audio player: each method constructs one implementation
 * from its parameters and returns it under its interface type, with the PerActivity scope. The
 * methods form a chain that ends at the presenter. The search repository and story view interactor
 * feed the plain-contents interactor, and the resource manager and language identifier feed the
 * TTS interactor. Both interactors then go into the presenter, together with the view the module
 * holds.
 */
package com.calnovo.sdk.tts.di.module

import android.app.Application
import android.content.Context
import app.coroutine.CoroutineDispatchers
import com.calnovo.sdk.domain.interactor.StoryViewInteractor
import com.calnovo.sdk.domain.interactor.StoryViewInteractorImpl
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsInteractor
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsInteractorImpl
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsManager
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.ReaderSearchRepository
import com.calnovo.sdk.domain.repository.ReaderSearchRepositoryImpl
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor
import com.calnovo.sdk.tts.domain.interactor.TTSInteractorImpl
import com.calnovo.sdk.tts.domain.interactor.TTSInteractorResourceManager
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerPresenter
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract

/**
 * The view and context given here are used only by the presenter and the article player resource
 * manager; every other object gets its inputs as method parameters.
 */
class TtsModule(
    private val view: ArticlePlayerContract.View,
    private val context: Context
) {

    /**
     * Kept internal, so it is visible only within the same Kotlin module; the cleaner, database
     * and file system repositories are passed through by name.
     */
    @PerActivity
    internal fun provideSearchRepository(
        htmlCleaner: HtmlCleanerInteractor,
        databaseRepository: DatabaseRepository,
        fileSystemRepository: FileSystemRepository
    ): ReaderSearchRepository = ReaderSearchRepositoryImpl(
        htmlCleaner = htmlCleaner,
        databaseRepository = databaseRepository,
        fileSystemRepository = fileSystemRepository
    )

    @PerActivity
    fun provideStoryViewInteractor(
        databaseRepository: DatabaseRepository,
        userRepository: UserRepository,
        fileSystemRepository: FileSystemRepository
    ): StoryViewInteractor =
        StoryViewInteractorImpl(
            databaseRepository = databaseRepository,
            userRepository = userRepository,
            fileSystemRepository = fileSystemRepository
        )

    /**
     * Arguments are passed by position, so their order must match the
     * StoryPlainContentsInteractorImpl constructor: cleaner, search repository, story view
     * interactor, then manager.
     */
    @PerActivity
    fun provideStoryPlainContentsInteractor(
        htmlCleanerInteractor: HtmlCleanerInteractor,
        readerSearchRepository: ReaderSearchRepository,
        storyViewInteractor: StoryViewInteractor,
        storyPlainContentsManager: StoryPlainContentsManager
    ): StoryPlainContentsInteractor =
        StoryPlainContentsInteractorImpl(
            htmlCleanerInteractor,
            readerSearchRepository,
            storyViewInteractor,
            storyPlainContentsManager
        )

    /**
     * Takes no inputs and creates a new manager on each call.
     */
    @PerActivity
    fun provideStoryPlainContentsManager() = StoryPlainContentsManager()

    /**
     * Uses the application context of the Application passed in, not the module's own context, so
     * this resource manager does not hold the context the module was built with.
     */
    @PerActivity
    fun provideTTSInteractorResourceManager(app: Application) =
        TTSInteractorResourceManager(app.applicationContext)

    @PerActivity
    fun provideArticlePlayerResourceManager() = ArticlePlayerResourceManager(context)

    @PerActivity
    fun provideTTSInteractor(
        resourceManager: TTSInteractorResourceManager,
        languageIdentifierManager: LanguageIdentifierManager
    ): TTSInteractor = TTSInteractorImpl(resourceManager, languageIdentifierManager)

    /**
     * Returns the presenter as the ViewActions side of the contract, wired to the module's view,
     * with both interactors, the dispatchers and the user repository.
     */
    @PerActivity
    fun provideArticlePlayerPresenter(
        ttsInteractor: TTSInteractor,
        coroutineDispatchers: CoroutineDispatchers,
        articlePlayerResourceManager: ArticlePlayerResourceManager,
        storyPlainContentsInteractor: StoryPlainContentsInteractor,
        userRepository: UserRepository
    ): ArticlePlayerContract.ViewActions =
        ArticlePlayerPresenter(
            view,
            ttsInteractor,
            coroutineDispatchers,
            articlePlayerResourceManager,
            storyPlainContentsInteractor,
            userRepository
        )
}
