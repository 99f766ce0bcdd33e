/*
 * Assembles the table-of-contents graph for one reader screen, ending in a TocPresenter bound to
 * the TocContract.View given to the constructor. Data reaches the presenter through a
 * TocInteractor that combines the database with a StoryPlainContentsInteractor. That interactor in
 * turn draws on a ReaderSearchRepository, a StoryViewInteractor and a StoryPlainContentsManager,
 * each also built here. Dagger resolves this chain by type, so the order the providers are
 * declared in does not matter. The database, file system and user repositories,
 * HtmlCleanerInteractor and both TocMapper types come from other bindings.
 */
package com.calnovo.sdk.presentation.dagger.module

import com.calnovo.sdk.data.database.mapper.TocMapper
import com.calnovo.sdk.domain.interactor.StoryViewInteractor
import com.calnovo.sdk.domain.interactor.StoryViewInteractorImpl
import com.calnovo.sdk.domain.interactor.TocInteractor
import com.calnovo.sdk.domain.interactor.TocInteractorImpl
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
import com.calnovo.sdk.presentation.reader.view.TocContract
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocPresenter
import app.coroutine.CoroutineDispatchers
import dagger.Module
import dagger.Provides

@Module
internal class TocModule(private val tocView: TocContract.View) {

    @Provides
    @PerActivity
    internal fun provideTocView(): TocContract.View {
        // The constructor's view is published as a binding so that provideTocPresenter can receive
        // it as its contract parameter.
        return tocView
    }

    @Provides
    @PerActivity
    internal fun provideTocInteractor(databaseRepository: DatabaseRepository,
                                      tocMapper: TocMapper,
                                      storyPlainContentsInteractor: StoryPlainContentsInteractor): TocInteractor {
        // The TocMapper here is the database mapper from com.calnovo.sdk.data.database.mapper. It is
        // not the presentation mapper that the presenter uses.
        return TocInteractorImpl(databaseRepository, tocMapper, storyPlainContentsInteractor)
    }

    @Provides
    @PerActivity
    internal fun provideReaderSearchRepository(
            htmlCleanerInteractor: HtmlCleanerInteractor,
            databaseRepository: DatabaseRepository,
            fileSystemRepository: FileSystemRepository): ReaderSearchRepository {
        // The search repository reads from both the database and the file system and uses the HTML
        // cleaner.
        return ReaderSearchRepositoryImpl(htmlCleanerInteractor, databaseRepository, fileSystemRepository)
    }

    @Provides
    @PerActivity
    internal fun provideStoryViewInteractor(databaseRepository: DatabaseRepository,
                                            userRepository: UserRepository,
                                            fileSystemRepository: FileSystemRepository): StoryViewInteractor {
        // Built from the same three repositories that the rest of this graph uses.
        return StoryViewInteractorImpl(databaseRepository, userRepository, fileSystemRepository)
    }

    /**
     * The presentation TocMapper is written with its full package because the simple name
     * TocMapper is already imported for the database mapper. Shortening it would make this
     * parameter ask for the wrong type.
     */
    @Provides
    @PerActivity
    internal fun provideTocPresenter(contract: TocContract.View,
                                     tocInteractor: TocInteractor,
                                     tocMapper: com.calnovo.sdk.presentation.reader.view.custom.toc.mapper.TocMapper,
                                     coroutineDispatchers: CoroutineDispatchers): TocContract.ViewActions {
        return TocPresenter(contract, tocInteractor, tocMapper, coroutineDispatchers)
    }

    @Provides
    @PerActivity
    internal fun provideStoryPlainContentsInteractor(
            htmlCleanerInteractor: HtmlCleanerInteractor,
            searchRepository: ReaderSearchRepository,
            storyViewInteractor: StoryViewInteractor,
            storyPlainContentsManager: StoryPlainContentsManager): StoryPlainContentsInteractor {
        // Arguments are positional; their order must match the StoryPlainContentsInteractorImpl
        // constructor.
        return StoryPlainContentsInteractorImpl(
                htmlCleanerInteractor, searchRepository, storyViewInteractor,
                storyPlainContentsManager)
    }

    @Provides
    @PerActivity
    internal fun provideStoryPlainContentsManager(): StoryPlainContentsManager {
        // The manager has no constructor dependencies.
        return StoryPlainContentsManager()
    }
}
