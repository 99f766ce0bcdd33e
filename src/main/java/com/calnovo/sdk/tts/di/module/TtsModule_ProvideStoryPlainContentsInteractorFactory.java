/*
 * Supplies a StoryPlainContentsInteractor that a TtsModule assembles from an HTML cleaner, a
 * ReaderSearchRepository, a StoryViewInteractor and a StoryPlainContentsManager. The get() method
 * resolves those four providers in that order and passes the values, with the module, to the
 * static helper, which calls the module and null-checks the result. The constructor and create
 * only store the module and providers, so building the factory triggers none of the dependencies.
 * The static helper can also be called directly when all four values are already at hand.
 */
package com.calnovo.sdk.tts.di.module;

import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsInteractor;
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsManager;
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TtsModule_ProvideStoryPlainContentsInteractorFactory implements Provider {
  private final TtsModule module;

  /**
   * All four provider fields are asked for a value on every get(); this class keeps no resolved
   * instance between calls.
   */
  private final Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider;

  private final Provider<ReaderSearchRepository> readerSearchRepositoryProvider;

  private final Provider<StoryViewInteractor> storyViewInteractorProvider;

  private final Provider<StoryPlainContentsManager> storyPlainContentsManagerProvider;

  public TtsModule_ProvideStoryPlainContentsInteractorFactory(
      TtsModule module,
      Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider,
      Provider<ReaderSearchRepository> readerSearchRepositoryProvider,
      Provider<StoryViewInteractor> storyViewInteractorProvider,
      Provider<StoryPlainContentsManager> storyPlainContentsManagerProvider) {
    this.module = module;
    this.htmlCleanerInteractorProvider = htmlCleanerInteractorProvider;
    this.readerSearchRepositoryProvider = readerSearchRepositoryProvider;
    this.storyViewInteractorProvider = storyViewInteractorProvider;
    this.storyPlainContentsManagerProvider = storyPlainContentsManagerProvider;
  }

  @Override
  public StoryPlainContentsInteractor get() {
    // Resolution runs HTML cleaner, search repository, story view interactor, then contents
    // manager, and an exception from one leaves the later providers untouched.
    return provideStoryPlainContentsInteractor(
        module,
        htmlCleanerInteractorProvider.get(),
        readerSearchRepositoryProvider.get(),
        storyViewInteractorProvider.get(),
        storyPlainContentsManagerProvider.get());
  }

  public static TtsModule_ProvideStoryPlainContentsInteractorFactory create(
      TtsModule module,
      Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider,
      Provider<ReaderSearchRepository> readerSearchRepositoryProvider,
      Provider<StoryViewInteractor> storyViewInteractorProvider,
      Provider<StoryPlainContentsManager> storyPlainContentsManagerProvider) {
    return new TtsModule_ProvideStoryPlainContentsInteractorFactory(
        module,
        htmlCleanerInteractorProvider,
        readerSearchRepositoryProvider,
        storyViewInteractorProvider,
        storyPlainContentsManagerProvider);
  }

  /** Calls {@link TtsModule#provideStoryPlainContentsInteractor} and rejects a null result. */
  public static StoryPlainContentsInteractor provideStoryPlainContentsInteractor(
      TtsModule instance,
      HtmlCleanerInteractor htmlInteractor,
      ReaderSearchRepository readerSearchRepository,
      StoryViewInteractor storyViewInteractor,
      StoryPlainContentsManager storyPlainContentsManager) {
    // The HTML cleaner arrives under the parameter name htmlInteractor but is the same value
    // resolved from htmlCleanerInteractorProvider, passed through unchanged in first position.
    StoryPlainContentsInteractor interactor = instance.provideStoryPlainContentsInteractor(
        htmlInteractor,
        readerSearchRepository,
        storyViewInteractor,
        storyPlainContentsManager);
    // A null interactor from the module becomes a NullPointerException with this message rather
    // than a null handed to callers.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }
}
