/*
 * Assembles the StoryPlainContentsInteractor in TocModule from four parts: an HTML cleaner, a
 * ReaderSearchRepository, a StoryViewInteractor and a StoryPlainContentsManager. The last three
 * types are also what the neighbouring TocModule factories for the search repository, the story
 * view interactor and the contents manager return. Its own product is an input that the TocModule
 * TocInteractor factory takes. That places it in the middle of this chain. get pulls each input
 * fresh from its provider and passes them to the static provide method.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsInteractor;
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsManager;
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TocModule_ProvideStoryPlainContentsInteractor$reader_releaseFactory implements Provider<StoryPlainContentsInteractor> {
  private final TocModule module;
  private final Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider;
  private final Provider<ReaderSearchRepository> searchRepositoryProvider;
  private final Provider<StoryViewInteractor> storyViewInteractorProvider;
  private final Provider<StoryPlainContentsManager> storyPlainContentsManagerProvider;
  public TocModule_ProvideStoryPlainContentsInteractor$reader_releaseFactory(TocModule module, Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider, Provider<ReaderSearchRepository> searchRepositoryProvider, Provider<StoryViewInteractor> storyViewInteractorProvider, Provider<StoryPlainContentsManager> storyPlainContentsManagerProvider) {
    this.module = module;
    this.htmlCleanerInteractorProvider = htmlCleanerInteractorProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.storyViewInteractorProvider = storyViewInteractorProvider;
    this.storyPlainContentsManagerProvider = storyPlainContentsManagerProvider;
  }
  @Override
  public StoryPlainContentsInteractor get() {
    // Arguments are resolved left to right. If, say, the search repository provider throws, the
    // story view and manager providers are never asked and no interactor is built.
    return provideStoryPlainContentsInteractor$reader_release(module, htmlCleanerInteractorProvider.get(), searchRepositoryProvider.get(), storyViewInteractorProvider.get(), storyPlainContentsManagerProvider.get());
  }
  public static TocModule_ProvideStoryPlainContentsInteractor$reader_releaseFactory create(TocModule module, Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider, Provider<ReaderSearchRepository> searchRepositoryProvider, Provider<StoryViewInteractor> storyViewInteractorProvider, Provider<StoryPlainContentsManager> storyPlainContentsManagerProvider) {
    return new TocModule_ProvideStoryPlainContentsInteractor$reader_releaseFactory(module, htmlCleanerInteractorProvider, searchRepositoryProvider, storyViewInteractorProvider, storyPlainContentsManagerProvider);
  }
  public static StoryPlainContentsInteractor provideStoryPlainContentsInteractor$reader_release(TocModule instance, HtmlCleanerInteractor htmlCleanerInteractor, ReaderSearchRepository searchRepository, StoryViewInteractor storyViewInteractor, StoryPlainContentsManager storyPlainContentsManager) {
    // Takes the four inputs in the same order as get. A null interactor from the module ends in a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStoryPlainContentsInteractor$app_release(htmlCleanerInteractor, searchRepository, storyViewInteractor, storyPlainContentsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
