/*
 * Builds the object graph behind the article player's presenter and hands that presenter to
 * ArticlePlayerActivity. Builder collects a TtsModule and an ApplicationComponent, and build()
 * passes both to initialize. initialize turns the application component's getters into providers
 * and wraps every TtsModule factory in a memoizing provider, declaring the leaves first. Only the
 * presenter provider is kept as a field, so the intermediate objects are reachable only through
 * it. Nothing is created until inject runs; after that, the component always returns the same
 * presenter and the same module-built objects.
 */
package com.calnovo.sdk.tts.di.component;

import android.app.Application;

import app.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsInteractor;
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsManager;
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.dagger.component.ApplicationComponent;
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager;
import com.calnovo.sdk.tts.di.module.TtsModule;
import com.calnovo.sdk.tts.di.module.TtsModule_ProvideArticlePlayerPresenterFactory;
import com.calnovo.sdk.tts.di.module.TtsModule_ProvideArticlePlayerResourceManagerFactory;
import com.calnovo.sdk.tts.di.module.TtsModule_ProvideSearchRepository$reader_releaseFactory;
import com.calnovo.sdk.tts.di.module.TtsModule_ProvideStoryPlainContentsInteractorFactory;
import com.calnovo.sdk.tts.di.module.TtsModule_ProvideStoryPlainContentsManagerFactory;
import com.calnovo.sdk.tts.di.module.TtsModule_ProvideStoryViewInteractorFactory;
import com.calnovo.sdk.tts.di.module.TtsModule_ProvideTTSInteractorFactory;
import com.calnovo.sdk.tts.di.module.TtsModule_ProvideTTSInteractorResourceManagerFactory;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractorResourceManager;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the article player screen. The presenter depends on the speech interactor, the
 * dispatchers, the player's resources, the story contents and the user repository; each comes
 * from TtsModule or from the application component.
 */
public final class DaggerTtsComponent implements TtsComponent {
  /**
   * This memoized provider is the only field, so every inject on this component receives the same
   * presenter.
   */
  private Provider<ArticlePlayerContract.ViewActions> provideArticlePlayerPresenterProvider;

  /**
   * Private: instances come only from Builder.build(), which has already checked both arguments.
   */
  private DaggerTtsComponent(TtsModule ttsModuleParam, ApplicationComponent applicationComponent) {
    initialize(ttsModuleParam, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final TtsModule ttsModuleParam,
      final ApplicationComponent applicationComponent) {
    // These method references call the application component on every get() and cache nothing
    // here, so those objects keep whatever lifetime the application component gives them.
    Provider<Application> appProvider = applicationComponent::app;
    Provider<HtmlCleanerInteractor> htmlCleanerProvider = applicationComponent::htmlCleanerInteractor;
    Provider<DatabaseRepository> databaseRepositoryProvider = applicationComponent::engineDatabaseRepository;
    Provider<FileSystemRepository> fileSystemRepositoryProvider = applicationComponent::fileSystemRepository;
    Provider<UserRepository> userRepositoryProvider = applicationComponent::userRepository;
    Provider<LanguageIdentifierManager> languageIdentifierManagerProvider = applicationComponent::languageIdentifierManager;
    Provider<CoroutineDispatchers> coroutineDispatchersProvider = applicationComponent::readerCoroutinesDispatchers;

    // DoubleCheck.provider calls the wrapped factory once, on the first get(), and returns that
    // same instance afterwards, so one search repository is shared within this component.
    Provider<ReaderSearchRepository> searchRepositoryProvider = DoubleCheck.provider(TtsModule_ProvideSearchRepository$reader_releaseFactory.create(ttsModuleParam, htmlCleanerProvider, databaseRepositoryProvider, fileSystemRepositoryProvider));
    Provider<StoryViewInteractor> storyViewInteractorProvider = DoubleCheck.provider(TtsModule_ProvideStoryViewInteractorFactory.create(ttsModuleParam, databaseRepositoryProvider, userRepositoryProvider, fileSystemRepositoryProvider));
    Provider<StoryPlainContentsManager> storyPlainContentsManagerProvider = DoubleCheck.provider(TtsModule_ProvideStoryPlainContentsManagerFactory.create(ttsModuleParam));
    // Needs the search repository, story view interactor and contents manager providers declared
    // above it, because Java requires those locals to exist first.
    Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider = DoubleCheck.provider(TtsModule_ProvideStoryPlainContentsInteractorFactory.create(ttsModuleParam, htmlCleanerProvider, searchRepositoryProvider, storyViewInteractorProvider, storyPlainContentsManagerProvider));
    Provider<TTSInteractorResourceManager> ttsResourceManagerProvider = DoubleCheck.provider(TtsModule_ProvideTTSInteractorResourceManagerFactory.create(ttsModuleParam, appProvider));
    // The speech interactor is built from its resource manager and the language identifier, and
    // those two reach the presenter only through it.
    Provider<TTSInteractor> ttsInteractorProvider = DoubleCheck.provider(TtsModule_ProvideTTSInteractorFactory.create(ttsModuleParam, ttsResourceManagerProvider, languageIdentifierManagerProvider));
    Provider<ArticlePlayerResourceManager> articlePlayerResourceManagerProvider = DoubleCheck.provider(TtsModule_ProvideArticlePlayerResourceManagerFactory.create(ttsModuleParam));
    // This is the top of the graph: the first get() builds the interactor, contents interactor and
    // resource manager chains, once each.
    this.provideArticlePlayerPresenterProvider = DoubleCheck.provider(TtsModule_ProvideArticlePlayerPresenterFactory.create(ttsModuleParam, ttsInteractorProvider, coroutineDispatchersProvider, articlePlayerResourceManagerProvider, storyPlainContentsInteractorProvider, userRepositoryProvider));
  }

  @Override
  public void inject(ArticlePlayerActivity articlePlayerActivity) {
    // Sets the activity's presenter field directly; injecting a second activity with the same
    // component gives it the same presenter.
    articlePlayerActivity.presenter = provideArticlePlayerPresenterProvider.get();
  }

  /**
   * Collects the module and the application component. Both must be supplied before build().
   */
  public static final class Builder {
    private TtsModule ttsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public TtsComponent build() {
      // Each requirement throws IllegalStateException when its setter was never called.
      Preconditions.checkBuilderRequirement(ttsModule, TtsModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerTtsComponent(ttsModule, applicationComponent);
    }

    public Builder ttsModule(TtsModule ttsModule) {
      // A null argument fails immediately with NullPointerException, before build().
      this.ttsModule = Preconditions.checkNotNull(ttsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
