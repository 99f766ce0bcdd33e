/*
 * Supplies the wiki interactor by fetching a wiki resource manager from its provider and passing
 * it to the module's wiki fetcher method. Each get() repeats both steps. A null interactor from
 * the module ends in an exception rather than a return.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor;
import com.calnovo.sdk.domain.interactor.wiki.WikiResourceManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderWebViewModule_ProvideWikiFetcher$reader_releaseFactory implements Provider<WikiInteractor> {
  private final ReaderWebViewModule module;

  private final Provider<WikiResourceManager> wikiResourceManagerProvider;

  public ReaderWebViewModule_ProvideWikiFetcher$reader_releaseFactory(ReaderWebViewModule module,
      Provider<WikiResourceManager> wikiResourceManagerProvider) {
    this.module = module;
    this.wikiResourceManagerProvider = wikiResourceManagerProvider;
  }

  @Override
  public WikiInteractor get() {
    // The resource manager is resolved before the module is called, so a failure in that provider
    // means no interactor is built.
    return provideWikiFetcher$reader_release(module, wikiResourceManagerProvider.get());
  }

  public static ReaderWebViewModule_ProvideWikiFetcher$reader_releaseFactory create(
      ReaderWebViewModule module, Provider<WikiResourceManager> wikiResourceManagerProvider) {
    return new ReaderWebViewModule_ProvideWikiFetcher$reader_releaseFactory(module, wikiResourceManagerProvider);
  }

  public static WikiInteractor provideWikiFetcher$reader_release(ReaderWebViewModule instance,
      WikiResourceManager resourceManager) {
    WikiInteractor interactor = instance.provideWikiFetcher$app_release(resourceManager);
    // checkNotNull throws a NullPointerException with this message on a null result.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }
}
