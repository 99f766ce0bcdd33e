/*
 * Builds the reader web view presenter from five inputs: the wiki interactor, the HTML cleaner
 * interactor, the language identifier manager, the web view resource manager and the coroutine
 * dispatchers. Each input is fetched from its own provider when get() runs and handed, in that
 * order, to the module's presenter method. The factory stores only the module and the five
 * providers and keeps no presenter between calls. The result is typed as the Presenter interface,
 * so callers see nothing of the concrete class the module picks.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor;
import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract;
import com.calnovo.sdk.presentation.reader.view.util.ReaderWebViewResourceManager;
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager;

import app.coroutine.CoroutineDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderWebViewModule_ProvideReaderWebViewPresenter$reader_releaseFactory implements Provider<ReaderWebViewContract.Presenter> {
  private final ReaderWebViewModule module;

  private final Provider<WikiInteractor> wikiInteractorProvider;

  private final Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider;

  private final Provider<LanguageIdentifierManager> languageIdentifierManagerProvider;

  private final Provider<ReaderWebViewResourceManager> readerWebViewResourceManagerProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Keeping providers rather than values lets each get() use the current output of every provider
   * instead of values fixed when the factory was built.
   */
  public ReaderWebViewModule_ProvideReaderWebViewPresenter$reader_releaseFactory(
      ReaderWebViewModule module,
      Provider<WikiInteractor> wikiInteractorProvider,
      Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider,
      Provider<LanguageIdentifierManager> languageIdentifierManagerProvider,
      Provider<ReaderWebViewResourceManager> readerWebViewResourceManagerProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.wikiInteractorProvider = wikiInteractorProvider;
    this.htmlCleanerInteractorProvider = htmlCleanerInteractorProvider;
    this.languageIdentifierManagerProvider = languageIdentifierManagerProvider;
    this.readerWebViewResourceManagerProvider = readerWebViewResourceManagerProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public ReaderWebViewContract.Presenter get() {
    // The wiki interactor is resolved first and the dispatchers last. A provider that throws stops
    // the call before any later provider or the module runs.
    return provideReaderWebViewPresenter$reader_release(module, wikiInteractorProvider.get(), htmlCleanerInteractorProvider.get(), languageIdentifierManagerProvider.get(), readerWebViewResourceManagerProvider.get(), coroutineDispatchersProvider.get());
  }

  public static ReaderWebViewModule_ProvideReaderWebViewPresenter$reader_releaseFactory create(
      ReaderWebViewModule module,
      Provider<WikiInteractor> wikiInteractorProvider,
      Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider,
      Provider<LanguageIdentifierManager> languageIdentifierManagerProvider,
      Provider<ReaderWebViewResourceManager> readerWebViewResourceManagerProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new ReaderWebViewModule_ProvideReaderWebViewPresenter$reader_releaseFactory(module, wikiInteractorProvider, htmlCleanerInteractorProvider, languageIdentifierManagerProvider, readerWebViewResourceManagerProvider, coroutineDispatchersProvider);
  }

  /**
   * The static form lets a caller pass already-built dependencies straight to the module. It still
   * calls the module's app_release method, so a null instance throws a NullPointerException.
   */
  public static ReaderWebViewContract.Presenter provideReaderWebViewPresenter$reader_release(
      ReaderWebViewModule instance,
      WikiInteractor wikiInteractor,
      HtmlCleanerInteractor htmlCleanerInteractor,
      LanguageIdentifierManager languageIdentifierManager,
      ReaderWebViewResourceManager resourceManager,
      CoroutineDispatchers coroutineDispatchers) {
    ReaderWebViewContract.Presenter presenter = instance.provideReaderWebViewPresenter$app_release(wikiInteractor, htmlCleanerInteractor, languageIdentifierManager, resourceManager, coroutineDispatchers);
    // A null presenter is not passed on: checkNotNull throws a NullPointerException with this
    // message.
    Preconditions.checkNotNull(
        presenter,
        "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
