/*
 * Builds the object graph for a reader web view screen from the view and Context passed to the
 * module's constructor. Because the module holds that state, the component builder has to be
 * handed a module instance. The presenter is the end of the chain: it receives the constructor's
 * view, the resource manager made from the Context, and a WikiInteractor built on a
 * WikiResourceManager. The HtmlCleanerInteractor, LanguageIdentifierManager and
 * CoroutineDispatchers it also needs are not provided here, so the component has to resolve them
 * from its other bindings.
 */
package com.calnovo.sdk.presentation.dagger.module

import android.content.Context
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractorImpl
import com.calnovo.sdk.domain.interactor.wiki.WikiResourceManager
import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.reader.ReaderWebViewPresenter
import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract
import com.calnovo.sdk.presentation.reader.view.util.ReaderWebViewResourceManager
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager
import app.coroutine.CoroutineDispatchers
import dagger.Module
import dagger.Provides

@Module
internal class ReaderWebViewModule(private val view: ReaderWebViewContract.View,
                                   private val context: Context) {

    @Provides
    @PerActivity
    internal fun provideReaderWebViewResourceManager(): ReaderWebViewResourceManager {
        // This is the only provider that uses the constructor's Context.
        return ReaderWebViewResourceManager(context)
    }

    /**
     * The presenter reports to the same view instance the module was built with, so it is tied to
     * the screen that created the component.
     */
    @Provides
    @PerActivity
    internal fun provideReaderWebViewPresenter(wikiInteractor: WikiInteractor,
                                               htmlCleanerInteractor: HtmlCleanerInteractor,
                                               languageIdentifierManager: LanguageIdentifierManager,
                                               readerWebViewResourceManager: ReaderWebViewResourceManager,
                                               coroutineDispatchers: CoroutineDispatchers): ReaderWebViewContract.Presenter {
        return ReaderWebViewPresenter(view, wikiInteractor, htmlCleanerInteractor,
            languageIdentifierManager, readerWebViewResourceManager, coroutineDispatchers)
    }

    /**
     * The binding key is the WikiInteractor interface, so callers depend on that type and get
     * WikiInteractorImpl.
     */
    @Provides
    @PerActivity
    internal fun provideWikiFetcher(wikiResourceManager: WikiResourceManager): WikiInteractor {
        return WikiInteractorImpl(wikiResourceManager)
    }

    @Provides
    @PerActivity
    internal fun provideWikiResourceManager(): WikiResourceManager {
        // The resource manager takes no arguments and does not use the module's Context.
        return WikiResourceManager()
    }
}
