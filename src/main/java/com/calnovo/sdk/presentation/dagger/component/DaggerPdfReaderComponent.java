/*
 * Builds the PDF reader screen's objects from a PdfReaderModule and an ApplicationComponent, and
 * fills the injected fields of a PdfReaderActivity. The Builder collects both inputs, and the
 * constructor keeps the application component and wires every provider in initialize. After that,
 * inject and pdfReaderPresenter pull objects through those providers. The view, both module
 * interactors and the presenter are wrapped in DoubleCheck, so each is built on its first request
 * and then reused for as long as this component instance lives. Everything taken from the
 * application component is requested again on every get(), so two separately built components each
 * end up with their own presenter.
 */
package com.calnovo.sdk.presentation.dagger.component;

import app.coroutine.CoroutineDispatchers;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.PdfReaderInteractor;
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.PdfPasswordRepository;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.dagger.module.ActivityModule;
import com.calnovo.sdk.presentation.dagger.module.PdfReaderModule;
import com.calnovo.sdk.presentation.dagger.module.PdfReaderModule_ProvidePdfReaderInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.PdfReaderModule_ProvidePdfReaderPresenterFactory;
import com.calnovo.sdk.presentation.dagger.module.PdfReaderModule_ProvidePdfReaderViewFactory;
import com.calnovo.sdk.presentation.dagger.module.PdfReaderModule_ProvidesReaderCustomizationInteractorFactory;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All provider fields are assigned only inside initialize and are never reassigned afterwards, so
 * they are non-null once the constructor returns.
 */
public final class DaggerPdfReaderComponent implements PdfReaderComponent {

  /**
   * A cached presenter provider. Both pdfReaderPresenter() and inject read from it, so they hand
   * out the very same instance.
   */
  private Provider<PdfReaderContract.ViewActions> providePdfReaderPresenterProvider;

  /**
   * A cached view from the module. Only the presenter factory receives this provider.
   */
  private Provider<PdfReaderContract.View> providePdfReaderViewProvider;

  /**
   * This field and the next three forward to the application component on every get(), with no
   * caching in this class.
   */
  private Provider<DatabaseRepository> engineDatabaseRepositoryProvider;

  private Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ReaderConfigurationRepository> configurationRepositoryProvider;

  /**
   * A cached interactor built from the four repository providers above. It is created only when
   * the presenter is first requested.
   */
  private Provider<PdfReaderInteractor> providePdfReaderInteractorProvider;

  private Provider<BookmarkInteractor> bookmarkInteractorProvider;

  /**
   * A cached interactor that shares the user and configuration providers with the PDF reader
   * interactor. Because those providers do not cache, each interactor makes its own call to the
   * application component.
   */
  private Provider<ReaderCustomizationInteractor> providesReaderCustomizationInteractorProvider;

  private Provider<SdkNavigator> sdkNavigatorProvider;

  private Provider<CalnovoProEngine> calnovoEngineProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<CoroutineDispatchers> readerCoroutinesDispatchersProvider;

  /**
   * Kept for injectPdfReaderActivity, which reads the file system and password repositories
   * straight from it instead of through providers.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Only Builder.build calls this constructor, and only after it has checked that both arguments
   * are non-null.
   */
  private DaggerPdfReaderComponent(PdfReaderModule pdfReaderModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(pdfReaderModuleParam, applicationComponentParam);

  }

  /**
   * Order matters here. Each create call receives the provider fields' values at that moment, so a
   * field passed on before it is assigned would be passed as null. DoubleCheck.provider does not
   * call the factory at this point, so no module method or application component accessor runs
   * until the first get().
   */
  private void initialize(final PdfReaderModule pdfReaderModuleParam,
      final ApplicationComponent applicationComponentParam) {

    // The view goes first because it needs only the module.
    this.providePdfReaderViewProvider = DoubleCheck.provider(PdfReaderModule_ProvidePdfReaderViewFactory
        .create(pdfReaderModuleParam));
    this.engineDatabaseRepositoryProvider = new EngineDatabaseRepositoryProvider(applicationComponentParam);
    this.fileSystemRepositoryProvider = new FileSystemRepositoryProvider(applicationComponentParam);
    this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
    this.configurationRepositoryProvider =
        new ReaderConfigurationRepositoryProvider(applicationComponentParam);
    // This line relies on the four repository providers that were assigned just above.
    this.providePdfReaderInteractorProvider = DoubleCheck.provider(PdfReaderModule_ProvidePdfReaderInteractorFactory
        .create(pdfReaderModuleParam, engineDatabaseRepositoryProvider, fileSystemRepositoryProvider, userRepositoryProvider, configurationRepositoryProvider));
    this.bookmarkInteractorProvider = new BookmarkInteractorProvider(applicationComponentParam);
    this.providesReaderCustomizationInteractorProvider = DoubleCheck.provider(
        PdfReaderModule_ProvidesReaderCustomizationInteractorFactory.create(pdfReaderModuleParam,
            userRepositoryProvider,
            configurationRepositoryProvider));
    this.sdkNavigatorProvider = new SdkNavigatorProvider(applicationComponentParam);
    this.calnovoEngineProvider = new CalnovoEngineProvider(applicationComponentParam);
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(applicationComponentParam);
    this.readerCoroutinesDispatchersProvider =
        new ReaderCoroutinesDispatchersProvider(applicationComponentParam);
    // The presenter is wired last because its factory takes the module plus nine providers, and
    // each of those providers is assigned above.
    this.providePdfReaderPresenterProvider = DoubleCheck.provider(PdfReaderModule_ProvidePdfReaderPresenterFactory
        .create(pdfReaderModuleParam, providePdfReaderViewProvider, providePdfReaderInteractorProvider, bookmarkInteractorProvider, providesReaderCustomizationInteractorProvider, sdkNavigatorProvider, calnovoEngineProvider, userRepositoryProvider, calnovoAnalyticsRepositoryProvider, readerCoroutinesDispatchersProvider));

  }

  /**
   * Sets the activity's three members in a fixed order and returns the same instance. The first
   * call builds the presenter chain (view, both module interactors, presenter), and later calls
   * reuse it. If either repository accessor returns null, a NullPointerException is thrown
   * mid-way. A null file system repository, for example, leaves the presenter already set and the
   * password repository unset.
   */
  private PdfReaderActivity injectPdfReaderActivity(PdfReaderActivity instance) {
    PdfReaderActivity_MembersInjector.injectPresenter(instance, providePdfReaderPresenterProvider.get());
    PdfReaderActivity_MembersInjector.injectFileSystemRepository(instance, Preconditions.checkNotNull(applicationComponent.fileSystemRepository(), "Cannot return null from a non-@Nullable component method"));
    PdfReaderActivity_MembersInjector.injectPdfPasswordRepository(instance, Preconditions.checkNotNull(applicationComponent.pdfPasswordRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Returns a fresh, empty Builder. Both setters must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the same presenter instance that inject places into the activity, creating it on the
   * first call from either method.
   */
  @Override
  public PdfReaderContract.ViewActions pdfReaderPresenter() {
    return providePdfReaderPresenterProvider.get();
  }

  /**
   * Delegates to injectPdfReaderActivity and discards its return value, since the activity is
   * filled in place.
   */
  @Override
  public void inject(PdfReaderActivity activity) {
    injectPdfReaderActivity(activity);
  }

  /**
   * Holds the two required inputs until build. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private PdfReaderModule pdfReaderModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException naming the class that is missing.
     * Each call makes a new component with its own cached objects.
     */
    public PdfReaderComponent build() {
      Preconditions.checkBuilderRequirement(pdfReaderModule, PdfReaderModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPdfReaderComponent(pdfReaderModule, applicationComponent);
    }

    /**
     * The argument is only null-checked and then dropped. It has no effect on the component apart
     * from a NullPointerException when it is null.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(
        ApplicationComponent applicationComponent) {
      // A null is rejected here, when it is set, rather than later in build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder pdfReaderModule(PdfReaderModule pdfReaderModule) {
      this.pdfReaderModule = Preconditions.checkNotNull(pdfReaderModule);
      return this;
    }
  }

  /**
   * Each nested provider holds the application component and calls one accessor on every get(),
   * turning a null result into a NullPointerException with the message shown. The providers below
   * follow the same pattern, each with its own accessor.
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

  private static class ReaderConfigurationRepositoryProvider implements Provider<ReaderConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ReaderConfigurationRepositoryProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderConfigurationRepository get() {
      return Preconditions.checkNotNull(applicationComponent.configurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BookmarkInteractorProvider implements Provider<BookmarkInteractor> {
    private final ApplicationComponent applicationComponent;

    BookmarkInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BookmarkInteractor get() {
      return Preconditions.checkNotNull(applicationComponent.bookmarkInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SdkNavigatorProvider implements Provider<SdkNavigator> {
    private final ApplicationComponent applicationComponent;

    SdkNavigatorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SdkNavigator get() {
      return Preconditions.checkNotNull(applicationComponent.sdkNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CalnovoEngineProvider implements Provider<CalnovoProEngine> {
    private final ApplicationComponent applicationComponent;

    CalnovoEngineProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CalnovoProEngine get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoEngine(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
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
