/*
 * Builds the objects the story-reading fragment needs: a StoryViewPresenter made from a
 * ReaderStoryModule plus repositories, a navigator and coroutine dispatchers taken from a parent
 * ApplicationComponent. Callers go through Builder, set both the module and the application
 * component, then call build. The constructor only wires providers, so no module or parent method
 * runs until inject or readerStoryPresenter first asks for the presenter. The view, interactor and
 * presenter providers are wrapped in DoubleCheck, so each object is created at most once per
 * component instance and then reused. The five parent-backed providers have no cache: they call
 * into the ApplicationComponent on every get and reject a null result.
 */
package com.calnovo.sdk.presentation.dagger.component;

import app.coroutine.CoroutineDispatchers;

import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.dagger.module.FragmentModule;
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryModule;
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryModule_ProvideReadStoryView$reader_releaseFactory;
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryModule_ProvideReaderStoryInteractor$reader_releaseFactory;
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryModule_ProvideReaderStoryPresenter$reader_releaseFactory;
import com.calnovo.sdk.presentation.reader.StoryViewPresenter;
import com.calnovo.sdk.presentation.reader.view.StoryViewContract;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance holds its own cached view, interactor and presenter, so two components built
 * through separate Builders never share them.
 */
public final class DaggerReaderStoryComponent implements ReaderStoryComponent {
  private Provider<DatabaseRepository> engineDatabaseRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Passed to both the interactor and the presenter factories. It is not wrapped in DoubleCheck,
   * so it adds no caching of its own between them.
   */
  private Provider<FileSystemRepository> fileSystemRepositoryProvider;

  /**
   * Cached interactor, built once from the module and the database, user and file system providers
   * the first time the presenter needs it.
   */
  private Provider<StoryViewInteractor> provideReaderStoryInteractor$reader_releaseProvider;

  private Provider<SdkNavigator> sdkNavigatorProvider;

  private Provider<CoroutineDispatchers> readerCoroutinesDispatchersProvider;

  /**
   * Cached view supplied by the module alone. It is assigned first in initialize because the
   * presenter factory receives it.
   */
  private Provider<StoryViewContract.View> provideReadStoryView$reader_releaseProvider;

  /**
   * Cached presenter. Both inject and readerStoryPresenter read from it, so they hand out the same
   * instance.
   */
  private Provider<StoryViewPresenter> provideReaderStoryPresenter$reader_releaseProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * module or application component.
   */
  private DaggerReaderStoryComponent(ReaderStoryModule readerStoryModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(readerStoryModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each create call captures the provider fields as they stand at that
   * moment, so every provider a factory receives must already be assigned above it. Moving the
   * presenter assignment earlier would hand its factory null fields.
   */
  private void initialize(final ReaderStoryModule readerStoryModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.provideReadStoryView$reader_releaseProvider =
        DoubleCheck.provider(ReaderStoryModule_ProvideReadStoryView$reader_releaseFactory.create(readerStoryModuleParam));
    this.engineDatabaseRepositoryProvider =
        new com_calnovo_sdk_presentation_dagger_component_DaggerReaderStoryComponent_ApplicationComponent_engineDatabaseRepository(
            applicationComponentParam);
    this.userRepositoryProvider =
        new com_calnovo_sdk_presentation_dagger_component_DaggerReaderStoryComponent_ApplicationComponent_userRepository(
            applicationComponentParam);
    this.fileSystemRepositoryProvider =
        new com_calnovo_sdk_presentation_dagger_component_DaggerReaderStoryComponent_ApplicationComponent_fileSystemRepository(
            applicationComponentParam);
    // Receives the module and the three repository providers in this order. The interactor is
    // built from them once, on the first get.
    this.provideReaderStoryInteractor$reader_releaseProvider =
        DoubleCheck.provider(
            ReaderStoryModule_ProvideReaderStoryInteractor$reader_releaseFactory.create(readerStoryModuleParam, this.engineDatabaseRepositoryProvider, this.userRepositoryProvider, this.fileSystemRepositoryProvider));
    this.sdkNavigatorProvider =
        new com_calnovo_sdk_presentation_dagger_component_DaggerReaderStoryComponent_ApplicationComponent_sdkNavigator(
            applicationComponentParam);
    this.readerCoroutinesDispatchersProvider =
        new com_calnovo_sdk_presentation_dagger_component_DaggerReaderStoryComponent_ApplicationComponent_readerCoroutinesDispatchers(
            applicationComponentParam);
    // Placed last because it consumes five earlier providers: view, interactor, navigator, file
    // system repository and dispatchers.
    this.provideReaderStoryPresenter$reader_releaseProvider =
        DoubleCheck.provider(
            ReaderStoryModule_ProvideReaderStoryPresenter$reader_releaseFactory.create(readerStoryModuleParam, this.provideReadStoryView$reader_releaseProvider, this.provideReaderStoryInteractor$reader_releaseProvider, this.sdkNavigatorProvider, this.fileSystemRepositoryProvider, this.readerCoroutinesDispatchersProvider));
  }

  @Override
  public void inject(StoryViewFragment fragment) {
    injectStoryViewFragment(fragment);
  }

  private StoryViewFragment injectStoryViewFragment(StoryViewFragment instance) {
    // The first get on the presenter provider, from here or from readerStoryPresenter, builds the
    // whole chain through the module and the parent methods. A null from any parent method
    // therefore surfaces here as a NullPointerException, not at build time.
    StoryViewFragment_MembersInjector.injectPresenter(instance, provideReaderStoryPresenter$reader_releaseProvider.get());
    return instance;
  }

  /**
   * Returns the same cached presenter that inject sets on fragments. For example, calling this
   * twice and injecting one fragment leaves all three references on one object.
   */
  @Override
  public StoryViewPresenter readerStoryPresenter() {
    return provideReaderStoryPresenter$reader_releaseProvider.get();
  }

  /**
   * Collects the two required inputs. Setters may be called in any order and more than once; the
   * last non-null value is the one kept.
   */
  public static final class Builder {
    private ReaderStoryModule readerStoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing class if either required setter was never
     * called, so a half-configured builder cannot produce a component.
     */
    public ReaderStoryComponent build() {
      Preconditions.checkBuilderRequirement(readerStoryModule, ReaderStoryModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerReaderStoryComponent(readerStoryModule, applicationComponent);
    }

    /**
     * Rejects null but stores nothing. The FragmentModule takes no part in the graph, and build
     * still needs the other two setters.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * A null module fails here at once with NullPointerException, rather than being deferred to
     * build.
     */
    public Builder readerStoryModule(ReaderStoryModule readerStoryModule) {
      Preconditions.checkNotNull(readerStoryModule);
      this.readerStoryModule = readerStoryModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }

  /**
   * Adapts the parent's engineDatabaseRepository() to a Provider with no cache, so every get calls
   * the parent again. Only the interactor factory consumes it.
   */
  private static class com_calnovo_sdk_presentation_dagger_component_DaggerReaderStoryComponent_ApplicationComponent_engineDatabaseRepository implements Provider<DatabaseRepository> {
    private final ApplicationComponent applicationComponent;

    com_calnovo_sdk_presentation_dagger_component_DaggerReaderStoryComponent_ApplicationComponent_engineDatabaseRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DatabaseRepository get() {
      DatabaseRepository repository = applicationComponent.engineDatabaseRepository();
      // Turns a null from the parent into a NullPointerException with this message, at the point
      // where the value is first needed.
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Same adapter pattern for the user repository. Only the interactor factory consumes it.
   */
  private static class com_calnovo_sdk_presentation_dagger_component_DaggerReaderStoryComponent_ApplicationComponent_userRepository implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    com_calnovo_sdk_presentation_dagger_component_DaggerReaderStoryComponent_ApplicationComponent_userRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      UserRepository repository = applicationComponent.userRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Same adapter pattern for the file system repository. It is consumed by both the interactor and
   * the presenter factories.
   */
  private static class com_calnovo_sdk_presentation_dagger_component_DaggerReaderStoryComponent_ApplicationComponent_fileSystemRepository implements Provider<FileSystemRepository> {
    private final ApplicationComponent applicationComponent;

    com_calnovo_sdk_presentation_dagger_component_DaggerReaderStoryComponent_ApplicationComponent_fileSystemRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FileSystemRepository get() {
      FileSystemRepository repository = applicationComponent.fileSystemRepository();
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  /**
   * Adapts the parent's navigator. Only the presenter factory consumes it.
   */
  private static class com_calnovo_sdk_presentation_dagger_component_DaggerReaderStoryComponent_ApplicationComponent_sdkNavigator implements Provider<SdkNavigator> {
    private final ApplicationComponent applicationComponent;

    com_calnovo_sdk_presentation_dagger_component_DaggerReaderStoryComponent_ApplicationComponent_sdkNavigator(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SdkNavigator get() {
      SdkNavigator navigator = applicationComponent.sdkNavigator();
      Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
      return navigator;
    }
  }

  /**
   * Adapts the parent's coroutine dispatchers. Only the presenter factory consumes it.
   */
  private static class com_calnovo_sdk_presentation_dagger_component_DaggerReaderStoryComponent_ApplicationComponent_readerCoroutinesDispatchers implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    com_calnovo_sdk_presentation_dagger_component_DaggerReaderStoryComponent_ApplicationComponent_readerCoroutinesDispatchers(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      CoroutineDispatchers dispatchers = applicationComponent.readerCoroutinesDispatchers();
      Preconditions.checkNotNull(dispatchers, "Cannot return null from a non-@Nullable component method");
      return dispatchers;
    }
  }
}
