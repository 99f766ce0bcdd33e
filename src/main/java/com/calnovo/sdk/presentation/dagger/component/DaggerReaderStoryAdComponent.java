/*
 * Builds the story ad screen's presenter from a ReaderStoryAdModule and an ApplicationComponent
 * and injects it into a StoryAdViewFragment. The module supplies a view and an interactor, with
 * the interactor drawing on the database, file system and user repositories. The presenter
 * combines the view, the interactor and the coroutine dispatchers. View, interactor and presenter
 * are each cached with DoubleCheck, so readerStoryAdPresenter() and inject share one presenter per
 * component instance, whereas the repositories and dispatchers come fresh from the application
 * component on every get().
 */
package com.calnovo.sdk.presentation.dagger.component;

import app.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.domain.interactor.StoryAdViewInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.dagger.module.FragmentModule;
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryAdModule;
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryAdModule_ProvideReadAdViewFactory;
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryAdModule_ProvideReaderStoryInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryAdModule_ProvideReaderStoryPresenterFactory;
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryAdViewFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryAdViewFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The provider fields are assigned once in initialize and are read afterwards only by
 * readerStoryAdPresenter and inject.
 */
public final class DaggerReaderStoryAdComponent implements ReaderStoryAdComponent {

  private Provider<DatabaseRepository> engineDatabaseRepositoryProvider;

  private Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * A cached view from the module, passed only into the presenter factory.
   */
  private Provider<StoryAdViewContract.View> provideReadAdViewProvider;

  private Provider<StoryAdViewInteractor> provideReaderStoryInteractorProvider;

  private Provider<CoroutineDispatchers> readerCoroutinesDispatchersProvider;

  /**
   * A cached presenter. The fragment and any caller of readerStoryAdPresenter() receive this
   * single instance.
   */
  private Provider<StoryAdViewContract.ViewActions> provideReaderStoryPresenterProvider;

  /**
   * The target parameter is the application component, which is used only to create the nested
   * providers and is not stored.
   */
  private DaggerReaderStoryAdComponent(ReaderStoryAdModule readerStoryAdModuleParam,
      ApplicationComponent target) {
    initialize(readerStoryAdModuleParam, target);

  }

  /**
   * Each create call receives the provider field values at that moment, so every provider is
   * assigned before the factory that takes it. Nothing is constructed here, since DoubleCheck
   * waits for the first get().
   */
  private void initialize(final ReaderStoryAdModule readerStoryAdModuleParam,
      final ApplicationComponent target) {

    // The view needs only the module, so it can be set up first.
    this.provideReadAdViewProvider = DoubleCheck.provider(ReaderStoryAdModule_ProvideReadAdViewFactory.create(readerStoryAdModuleParam));
    this.engineDatabaseRepositoryProvider = new EngineDatabaseRepositoryProvider(target);
    this.fileSystemRepositoryProvider = new FileSystemRepositoryProvider(target);
    this.userRepositoryProvider = new UserRepositoryProvider(target);
    // The interactor receives the three repository providers assigned on the lines above.
    this.provideReaderStoryInteractorProvider = DoubleCheck.provider(ReaderStoryAdModule_ProvideReaderStoryInteractorFactory.create(readerStoryAdModuleParam, engineDatabaseRepositoryProvider, fileSystemRepositoryProvider, userRepositoryProvider));
    this.readerCoroutinesDispatchersProvider =
        new ReaderCoroutinesDispatchersProvider(target);
    // The presenter is wired last because it depends on the cached view and interactor as well as
    // the dispatchers provider.
    this.provideReaderStoryPresenterProvider = DoubleCheck.provider(ReaderStoryAdModule_ProvideReaderStoryPresenterFactory
        .create(readerStoryAdModuleParam, provideReadAdViewProvider, provideReaderStoryInteractorProvider, readerCoroutinesDispatchersProvider));
  }

  /**
   * The first call builds view, interactor and presenter in turn, and later calls reuse that
   * presenter. Returns the fragment it was given.
   */
  private StoryAdViewFragment injectStoryAdViewFragment(StoryAdViewFragment instance) {
    StoryAdViewFragment_MembersInjector.injectPresenter(instance, provideReaderStoryPresenterProvider.get());
    return instance;
  }

  /**
   * Returns an empty Builder, on which the module and the application component must be set before
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the same presenter that inject puts into the fragment, creating it on the first call
   * from either method.
   */
  @Override
  public StoryAdViewContract.ViewActions readerStoryAdPresenter() {
    return provideReaderStoryPresenterProvider.get();
  }

  /**
   * Fills the fragment in place, and the returned instance is ignored.
   */
  @Override
  public void inject(StoryAdViewFragment fragment) {
    injectStoryAdViewFragment(fragment);
  }

  /**
   * Holds the two required inputs. Calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private ReaderStoryAdModule readerStoryAdModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming a missing input, and otherwise returns a new component
     * with its own cached objects.
     */
    public ReaderStoryAdComponent build() {
      Preconditions.checkBuilderRequirement(readerStoryAdModule, ReaderStoryAdModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerReaderStoryAdComponent(readerStoryAdModule, applicationComponent);
    }

    /**
     * The argument is null-checked and dropped. The component takes nothing from it.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(
        ApplicationComponent applicationComponent) {
      // A null fails here, at set time, not in build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder readerStoryAdModule(ReaderStoryAdModule readerStoryAdModule) {
      this.readerStoryAdModule = Preconditions.checkNotNull(readerStoryAdModule);
      return this;
    }

  }

  /**
   * Each nested provider forwards get() to one application component accessor on every call and
   * throws NullPointerException with the shown message on a null result. Nothing is cached at this
   * level.
   */
  private static class EngineDatabaseRepositoryProvider implements Provider<DatabaseRepository> {
    private final ApplicationComponent applicationComponent;

    EngineDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DatabaseRepository get() {
      return Preconditions.checkNotNull(applicationComponent.engineDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FileSystemRepositoryProvider implements Provider<FileSystemRepository> {
    private final ApplicationComponent applicationComponent;

    FileSystemRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FileSystemRepository get() {
      return Preconditions.checkNotNull(applicationComponent.fileSystemRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ReaderCoroutinesDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    ReaderCoroutinesDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      return Preconditions.checkNotNull(applicationComponent.readerCoroutinesDispatchers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
