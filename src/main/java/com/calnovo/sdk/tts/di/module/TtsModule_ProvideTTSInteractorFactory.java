/*
 * Supplies a TTSInteractor that a TtsModule builds from a TTSInteractorResourceManager and a
 * LanguageIdentifierManager. The get() method resolves the resource manager first, then the
 * language identifier manager, and passes both, with the module, to the static helper. Nothing is
 * resolved when the factory itself is built.
 */
package com.calnovo.sdk.tts.di.module;

import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractorResourceManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TtsModule_ProvideTTSInteractorFactory implements Provider {
  private final TtsModule module;

  /**
   * Both provider fields are consulted again on every get(); this class caches neither result.
   */
  private final Provider<TTSInteractorResourceManager> resourceManagerProvider;

  private final Provider<LanguageIdentifierManager> languageIdentifierManagerProvider;

  public TtsModule_ProvideTTSInteractorFactory(
      TtsModule module,
      Provider<TTSInteractorResourceManager> resourceManagerProvider,
      Provider<LanguageIdentifierManager> languageIdentifierManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
    this.languageIdentifierManagerProvider = languageIdentifierManagerProvider;
  }

  @Override
  public TTSInteractor get() {
    // The resource manager is resolved before the language identifier manager, so a failure in the
    // first leaves the second unrequested.
    return provideTTSInteractor(
        module, resourceManagerProvider.get(), languageIdentifierManagerProvider.get());
  }

  public static TtsModule_ProvideTTSInteractorFactory create(
      TtsModule module,
      Provider<TTSInteractorResourceManager> resourceManagerProvider,
      Provider<LanguageIdentifierManager> languageIdentifierManagerProvider) {
    return new TtsModule_ProvideTTSInteractorFactory(
        module, resourceManagerProvider, languageIdentifierManagerProvider);
  }

  /** Calls {@link TtsModule#provideTTSInteractor} and rejects a null result. */
  public static TTSInteractor provideTTSInteractor(
      TtsModule instance,
      TTSInteractorResourceManager ttsInteractorResourceManager,
      LanguageIdentifierManager languageIdentifierManager) {
    TTSInteractor interactor =
        instance.provideTTSInteractor(ttsInteractorResourceManager, languageIdentifierManager);
    // A null interactor from the module ends here as a NullPointerException with this message.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }
}
