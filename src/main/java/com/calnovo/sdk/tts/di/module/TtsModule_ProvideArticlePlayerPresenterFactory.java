/*
 * Builds the article player's view-actions object on demand by handing a TtsModule five
 * dependencies taken from their providers. The get() method resolves every provider in declaration
 * order and passes the values, with the module, to the static provideArticlePlayerPresenter
 * helper. Neither create nor the constructor resolves anything; they only store references, so all
 * dependency work happens inside get(). Code that already holds the five dependencies can call the
 * static helper directly and bypass the providers entirely.
 */
package com.calnovo.sdk.tts.di.module;

import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;

import app.coroutine.CoroutineDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TtsModule_ProvideArticlePlayerPresenterFactory implements Provider {
  /**
   * The module whose provideArticlePlayerPresenter method does the actual construction; it is
   * consulted again on every get() call.
   */
  private final TtsModule module;

  /**
   * Each provider field is queried afresh on every get(), so whether successive presenters share a
   * dependency depends on how that provider is bound, not on this class.
   */
  private final Provider<TTSInteractor> ttsInteractorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<ArticlePlayerResourceManager> articlePlayerResourceManagerProvider;

  private final Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TtsModule_ProvideArticlePlayerPresenterFactory(
      TtsModule module,
      Provider<TTSInteractor> ttsInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<ArticlePlayerResourceManager> articlePlayerResourceManagerProvider,
      Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Storing references only keeps construction free of side effects; a misbound provider
    // surfaces at the first get(), not here.
    this.module = module;
    this.ttsInteractorProvider = ttsInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.articlePlayerResourceManagerProvider = articlePlayerResourceManagerProvider;
    this.storyPlainContentsInteractorProvider = storyPlainContentsInteractorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ArticlePlayerContract.ViewActions get() {
    // Java evaluates these arguments left to right, so the TTS interactor is obtained first and
    // the user repository last, and a provider that throws prevents the later ones from being
    // asked.
    return provideArticlePlayerPresenter(
        module,
        ttsInteractorProvider.get(),
        coroutineDispatchersProvider.get(),
        articlePlayerResourceManagerProvider.get(),
        storyPlainContentsInteractorProvider.get(),
        userRepositoryProvider.get());
  }

  public static TtsModule_ProvideArticlePlayerPresenterFactory create(
      TtsModule module,
      Provider<TTSInteractor> ttsInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<ArticlePlayerResourceManager> articlePlayerResourceManagerProvider,
      Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Equivalent to the constructor, offered as a static entry point for wiring code that builds
    // factories by method call.
    return new TtsModule_ProvideArticlePlayerPresenterFactory(
        module,
        ttsInteractorProvider,
        coroutineDispatchersProvider,
        articlePlayerResourceManagerProvider,
        storyPlainContentsInteractorProvider,
        userRepositoryProvider);
  }

  /** Calls {@link TtsModule#provideArticlePlayerPresenter} and rejects a null result. */
  public static ArticlePlayerContract.ViewActions provideArticlePlayerPresenter(
      TtsModule instance,
      TTSInteractor ttsInteractor,
      CoroutineDispatchers coroutineDispatchers,
      ArticlePlayerResourceManager articlePlayerResourceManager,
      StoryPlainContentsInteractor storyPlainContentsInteractor,
      UserRepository userRepository) {
    // The module receives the values in the same order as this helper's parameters, so the two
    // signatures must be kept aligned if either changes.
    ArticlePlayerContract.ViewActions actions = instance.provideArticlePlayerPresenter(
        ttsInteractor,
        coroutineDispatchers,
        articlePlayerResourceManager,
        storyPlainContentsInteractor,
        userRepository);
    // A null from the module ends here in a NullPointerException carrying this message instead of
    // reaching the caller.
    Preconditions.checkNotNull(actions, "Cannot return null from a non-@Nullable @Provides method");
    return actions;
  }
}
