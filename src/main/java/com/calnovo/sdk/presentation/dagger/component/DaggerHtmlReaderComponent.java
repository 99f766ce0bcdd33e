/*
 * Builds the object graph for the HTML reader screen and supplies one presenter to both an
 * HtmlReaderActivity and direct callers of htmlReaderPresenter. Most dependencies come from the
 * ApplicationComponent through small adapter providers that call its accessor on each get and
 * reject null. The view, interactor, thank-you-page flag, story item creator and presenter are
 * built from HtmlReaderModule and cached, so they are made once per component instance. The
 * initialize method wires providers in dependency order, ending with the presenter, which takes
 * ten providers. A component is created only through its builder, which needs both the module and
 * the application component.
 */
package com.calnovo.sdk.presentation.dagger.component;

import app.coroutine.CoroutineDispatchers;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.HtmlReaderInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.dagger.module.ActivityModule;
import com.calnovo.sdk.presentation.dagger.module.HtmlReaderModule;
import com.calnovo.sdk.presentation.dagger.module.HtmlReaderModule_ProvideHasThankYouPageFactory;
import com.calnovo.sdk.presentation.dagger.module.HtmlReaderModule_ProvideHtmlReaderInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.HtmlReaderModule_ProvideHtmlReaderPresenterFactory;
import com.calnovo.sdk.presentation.dagger.module.HtmlReaderModule_ProvideHtmlReaderViewFactory;
import com.calnovo.sdk.presentation.dagger.module.HtmlReaderModule_ProvideStoryViewItemCreatorFactory;
import com.calnovo.sdk.presentation.reader.util.StoryViewItemCreator;
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity_MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * All fields hold providers assigned once in initialize; the DoubleCheck-wrapped ones keep one
 * instance each, and the rest delegate to the application component on every get.
 */
public final class DaggerHtmlReaderComponent implements HtmlReaderComponent {
  private Provider<HtmlReaderContract.View> provideHtmlReaderViewProvider;

  private Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private Provider<ReaderConfigurationRepository> configurationRepositoryProvider;

  private Provider<DatabaseRepository> engineDatabaseRepositoryProvider;

  private Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private Provider<HtmlReaderInteractor> provideHtmlReaderInteractorProvider;

  /**
   * A boxed flag from the module; because it is wrapped in DoubleCheck, the module method runs at
   * most once per component, and every consumer sees the same value.
   */
  private Provider<Boolean> provideHasThankYouPageProvider;

  private Provider<HtmlReaderContract.Presenter> provideHtmlReaderPresenterProvider;

  private Provider<StoryViewItemCreator> provideStoryViewItemCreatorProvider;

  private Provider<SdkNavigator> sdkNavigatorProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<CalnovoProEngine> calnovoEngineProvider;

  private Provider<CoroutineDispatchers> readerCoroutinesDispatchersProvider;

  private DaggerHtmlReaderComponent(
      HtmlReaderModule htmlReaderModule, ApplicationComponent applicationComponent) {
    initialize(htmlReaderModule, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final HtmlReaderModule htmlReaderModule, final ApplicationComponent applicationComponent) {
    // The view has no other dependencies, so it is wrapped first; caching it means the presenter
    // and any other user of this provider get one view object.
    this.provideHtmlReaderViewProvider =
        DoubleCheck.provider(HtmlReaderModule_ProvideHtmlReaderViewFactory.create(htmlReaderModule));
    // These three repository providers must exist before the interactor factory below receives
    // them; assigning them later would hand the factory null fields.
    this.engineDatabaseRepositoryProvider =
        new EngineDatabaseRepositoryProvider(applicationComponent);
    this.userRepositoryProvider = new UserRepositoryProvider(applicationComponent);
    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(applicationComponent);
    // The interactor combines the database, user and configuration repositories and is cached, so
    // repeated presenter lookups do not rebuild it.
    this.provideHtmlReaderInteractorProvider =
        DoubleCheck.provider(
            HtmlReaderModule_ProvideHtmlReaderInteractorFactory.create(
                htmlReaderModule,
                engineDatabaseRepositoryProvider,
                userRepositoryProvider,
                configurationRepositoryProvider));
    this.bookmarkInteractorProvider =
        new BookmarkInteractorProvider(applicationComponent);
    this.sdkNavigatorProvider = new SdkNavigatorProvider(applicationComponent);
    // Order here only matters relative to the presenter wiring below; these providers are
    // independent of one another.
    this.provideHasThankYouPageProvider =
        DoubleCheck.provider(HtmlReaderModule_ProvideHasThankYouPageFactory.create(htmlReaderModule));
    this.calnovoEngineProvider = new CalnovoEngineProvider(applicationComponent);
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(applicationComponent);
    // The file system provider is assigned first because the story item creator factory on the
    // next statement takes it as input.
    this.fileSystemRepositoryProvider =
        new FileSystemRepositoryProvider(applicationComponent);
    this.provideStoryViewItemCreatorProvider =
        DoubleCheck.provider(
            HtmlReaderModule_ProvideStoryViewItemCreatorFactory.create(
                htmlReaderModule, fileSystemRepositoryProvider));
    this.readerCoroutinesDispatchersProvider =
        new ReaderCoroutinesDispatchersProvider(applicationComponent);
    // The presenter wiring must come last: it receives all ten providers above, so any field still
    // unassigned at this point would reach the factory as null. The argument order must match the
    // factory's create parameters.
    this.provideHtmlReaderPresenterProvider =
        DoubleCheck.provider(
            HtmlReaderModule_ProvideHtmlReaderPresenterFactory.create(
                htmlReaderModule,
                provideHtmlReaderViewProvider,
                provideHtmlReaderInteractorProvider,
                bookmarkInteractorProvider,
                sdkNavigatorProvider,
                provideHasThankYouPageProvider,
                calnovoEngineProvider,
                calnovoAnalyticsRepositoryProvider,
                userRepositoryProvider,
                provideStoryViewItemCreatorProvider,
                readerCoroutinesDispatchersProvider));
  }

  /**
   * Returns the cached presenter, so a caller of this method and an injected HtmlReaderActivity
   * from the same component share one instance.
   */
  @Override
  public HtmlReaderContract.Presenter htmlReaderPresenter() {
    return provideHtmlReaderPresenterProvider.get();
  }

  @Override
  public void inject(HtmlReaderActivity target) {
    injectHtmlReaderActivity(target);
  }

  /**
   * The first call to either this or htmlReaderPresenter triggers creation of the presenter and
   * all its cached dependencies; later calls reuse them.
   */
  private HtmlReaderActivity injectHtmlReaderActivity(HtmlReaderActivity instance) {
    HtmlReaderActivity_MembersInjector.injectMainPresenter(
        instance, provideHtmlReaderPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HtmlReaderModule htmlReaderModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public HtmlReaderComponent build() {
      // build throws IllegalStateException naming the class when a required setter was skipped, so
      // a half-configured component is never constructed.
      dagger.internal.Preconditions.checkBuilderRequirement(htmlReaderModule, HtmlReaderModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHtmlReaderComponent(htmlReaderModule, applicationComponent);
    }

    /**
     * The argument goes to checkNotNull but is not stored, so calling this changes nothing about the
     * built component.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      dagger.internal.Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected immediately with NullPointerException, so build only needs to detect a
      // setter that was never called.
      this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder htmlReaderModule(HtmlReaderModule htmlReaderModule) {
      this.htmlReaderModule = dagger.internal.Preconditions.checkNotNull(htmlReaderModule);
      return this;
    }
  }

  /**
   * Each nested provider below holds the application component and calls one of its accessors on
   * every get, rejecting null with NullPointerException and the shared message; none caches the
   * result.
   */
  private static class BookmarkInteractorProvider implements Provider<BookmarkInteractor> {
    private final ApplicationComponent applicationComponent;

    BookmarkInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BookmarkInteractor get() {
      return dagger.internal.Preconditions.checkNotNull(
          applicationComponent.bookmarkInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigurationRepositoryProvider
      implements Provider<ReaderConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderConfigurationRepository get() {
      return dagger.internal.Preconditions.checkNotNull(
          applicationComponent.configurationRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The accessor name, engineDatabaseRepository, differs from the provider field name used in
   * initialize; the value supplied is the DatabaseRepository passed to the interactor factory.
   */
  private static class EngineDatabaseRepositoryProvider implements Provider<DatabaseRepository> {
    private final ApplicationComponent applicationComponent;

    EngineDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DatabaseRepository get() {
      return dagger.internal.Preconditions.checkNotNull(
          applicationComponent.engineDatabaseRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FileSystemRepositoryProvider implements Provider<FileSystemRepository> {
    private final ApplicationComponent applicationComponent;

    FileSystemRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FileSystemRepository get() {
      return dagger.internal.Preconditions.checkNotNull(
          applicationComponent.fileSystemRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the CoroutineDispatchers that the application component exposes as
   * readerCoroutinesDispatchers; only the presenter factory consumes it.
   */
  private static class ReaderCoroutinesDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    ReaderCoroutinesDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      return dagger.internal.Preconditions.checkNotNull(
              applicationComponent.readerCoroutinesDispatchers(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SdkNavigatorProvider implements Provider<SdkNavigator> {
    private final ApplicationComponent applicationComponent;

    SdkNavigatorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SdkNavigator get() {
      return dagger.internal.Preconditions.checkNotNull(
          applicationComponent.sdkNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by two consumers, the interactor factory and the presenter factory; each call to get
   * reaches the application component separately.
   */
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return dagger.internal.Preconditions.checkNotNull(
          applicationComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This supplies the EventTracker that the application component exposes as
   * calnovoAnalyticsRepository.
   */
  private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      return dagger.internal.Preconditions.checkNotNull(
          applicationComponent.calnovoAnalyticsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This supplies the CalnovoProEngine from the application component for the presenter.
   */
  private static class CalnovoEngineProvider implements Provider<CalnovoProEngine> {
    private final ApplicationComponent applicationComponent;

    CalnovoEngineProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Like the other adapters, a null engine from the application component surfaces as
     * NullPointerException when the presenter is first built, not at component construction.
     */
    @Override
    public CalnovoProEngine get() {
      return dagger.internal.Preconditions.checkNotNull(
          applicationComponent.calnovoEngine(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
