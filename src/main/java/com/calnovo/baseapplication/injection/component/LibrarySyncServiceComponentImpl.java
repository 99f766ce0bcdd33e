/*
 * Builds the object graph that gives a LibrarySyncService its presenter, taking shared objects
 * from a parent ApplicationComponent and local ones from a single LibrarySyncModule. The builder
 * requires both inputs, and build() wires all providers once through initialize(). Data flows
 * upward from the newsstand API, issue store, reader service and user preferences into a sync
 * interactor, then into a loader interactor that also uses the archive service, and finally into
 * the presenter together with the view, the sync controller, the analytics tracker and the
 * coroutine dispatchers. DoubleCheck-wrapped providers keep one instance per component, while the
 * delegating providers query the parent on every call.
 */
package com.calnovo.baseapplication.injection.component;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.archive.ArchiveSyncService;
import com.calnovo.baseapplication.injection.factory.LibraryIssuesLoaderInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.LibraryIssuesSyncInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.LibraryPresenterFactory;
import com.calnovo.baseapplication.injection.factory.LibrarySyncModule;
import com.calnovo.baseapplication.injection.factory.LibraryViewFactory;
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractor;
import com.calnovo.baseapplication.library.domain.LibraryIssuesSync;
import com.calnovo.baseapplication.library.domain.LibrarySyncController;
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService;
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncServiceMembersInjector;
import com.calnovo.baseapplication.library.presentation.view.LibrarySyncPresenter;
import com.calnovo.baseapplication.library.presentation.view.LibrarySyncView;
import com.calnovo.baseapplication.settings.ReaderService;

import app.network.api.NewsstandApi;
import app.coroutine.CoroutineDispatchers;
import app.library.store.LibraryIssueStore;
import app.paywall.config.user.UserPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Field order does not reflect wiring order; initialize() decides that.
 */
public final class LibrarySyncServiceComponentImpl implements LibrarySyncServiceComponent {
  private Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<LibraryIssuesSync> libraryIssuesSyncInteractorProvider;

  private Provider<ArchiveSyncService> archiveInteractorProvider;

  private Provider<LibraryIssuesLoaderInteractor> libraryIssuesLoaderInteractorProvider;

  private Provider<LibrarySyncView> viewProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<LibrarySyncPresenter> presenterProvider;

  /**
   * Private so that instances come only from the builder, which ensures neither argument is null.
   */
  private LibrarySyncServiceComponentImpl(LibrarySyncModule librarySyncServiceModule,
      ApplicationComponent applicationComponent) {
    initialize(librarySyncServiceModule, applicationComponent);
  }

  public static LibrarySyncServiceComponentBuilder builder() {
    return new LibrarySyncServiceComponentBuilder();
  }

  /**
   * Each provider must be assigned before it is handed to a factory, because create() captures the
   * field's current value; moving a line below its first use would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final LibrarySyncModule librarySyncServiceModule,
      final ApplicationComponent applicationComponent) {
    // The view comes from the module alone and is cached, so the presenter and any later request
    // share one view object.
    this.viewProvider = DoubleCheck.provider(LibraryViewFactory.create(librarySyncServiceModule));
    this.syncLibraryServiceRepositoryProvider = new SyncLibraryServiceRepositoryProvider(applicationComponent);
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(applicationComponent);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponent);
    this.calnovoSdkRepositoryProvider = new LibrarySyncCalnovoSdkRepositoryProvider(applicationComponent);
    this.userManagerRepositoryProvider = new LibrarySyncUserManagerRepositoryProvider(applicationComponent);
    // The sync interactor is cached per component even though its four inputs are delegates that
    // fetch from the parent each time they are asked.
    this.libraryIssuesSyncInteractorProvider = DoubleCheck.provider(LibraryIssuesSyncInteractorFactory2.create(librarySyncServiceModule, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider, userManagerRepositoryProvider));
    this.archiveInteractorProvider = new ArchiveInteractorProvider(applicationComponent);
    // The loader receives the cached sync interactor provider, not a new one, so loading and
    // syncing in this component work against the same sync interactor; the issue store, user
    // preferences and reader service delegates are also reused from the sync wiring.
    this.libraryIssuesLoaderInteractorProvider = DoubleCheck.provider(LibraryIssuesLoaderInteractorFactory2.create(librarySyncServiceModule, libraryIssuesSyncInteractorProvider, archiveInteractorProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, calnovoSdkRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider = new LibrarySyncAnalyticsRepositoryProvider(applicationComponent);
    this.provideCoroutineDispatchersProvider = new LibrarySyncCoroutineDispatchersProvider(applicationComponent);
    // Building the presenter is the last step because it depends on the view, the loader chain and
    // three parent-supplied objects; its first get() creates everything beneath it.
    this.presenterProvider = DoubleCheck.provider(LibraryPresenterFactory.create(librarySyncServiceModule, viewProvider, syncLibraryServiceRepositoryProvider, libraryIssuesLoaderInteractorProvider, calnovoAnalyticsRepositoryProvider, provideCoroutineDispatchersProvider));
  }

  @Override
  public void inject(LibrarySyncService service) {
    injectLibrarySyncService(service);
  }

  /**
   * Sets only the presenter on the service; because the provider is cached, every service injected
   * by one component gets the same presenter.
   */
  private LibrarySyncService injectLibrarySyncService(LibrarySyncService instance) {
    LibrarySyncServiceMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Every delegate below forwards to one application-component method and throws
   * NullPointerException with the given message when that method returns null, so a missing
   * binding fails at first use rather than at build().
   */
  private static class SyncLibraryServiceRepositoryProvider implements Provider<LibrarySyncController> {
    private final ApplicationComponent applicationComponent;

    SyncLibraryServiceRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibrarySyncController get() {
      return Preconditions.checkNotNull(applicationComponent.syncLibraryServiceRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewsstandsBackendRepositoryProvider implements Provider<NewsstandApi> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandApi get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueStore get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LibrarySyncCalnovoSdkRepositoryProvider implements Provider<ReaderService> {
    private final ApplicationComponent applicationComponent;

    LibrarySyncCalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderService get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LibrarySyncUserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    LibrarySyncUserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.userManagerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The archive service is requested after the sync interactor is wired, but it does not depend on
   * it; it only needs to exist before the loader factory on the next wiring line.
   */
  private static class ArchiveInteractorProvider implements Provider<ArchiveSyncService> {
    private final ApplicationComponent applicationComponent;

    ArchiveInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ArchiveSyncService get() {
      return Preconditions.checkNotNull(applicationComponent.archiveInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Named separately from the authentication tracker delegate but performs the same lookup on the
   * parent.
   */
  private static class LibrarySyncAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    LibrarySyncAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LibrarySyncCoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    LibrarySyncCoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      return Preconditions.checkNotNull(applicationComponent.provideCoroutineDispatchers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Unlike the authentication builder, this one has no optional inputs, so both setters must be
   * called before build().
   */
  public static final class LibrarySyncServiceComponentBuilder {
    private LibrarySyncModule librarySyncServiceModule;

    private ApplicationComponent applicationComponent;

    private LibrarySyncServiceComponentBuilder() {
    }

    /**
     * Null is rejected here at once, so build() only ever sees either a real module or an unset
     * field.
     */
    public LibrarySyncServiceComponentBuilder librarySyncServiceModule(
        LibrarySyncModule librarySyncServiceModule) {
      this.librarySyncServiceModule = Preconditions.checkNotNull(librarySyncServiceModule);
      return this;
    }

    public LibrarySyncServiceComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the class when either input was
     * never set; no defaults are created.
     */
    public LibrarySyncServiceComponent build() {
      Preconditions.checkBuilderRequirement(librarySyncServiceModule, LibrarySyncModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new LibrarySyncServiceComponentImpl(librarySyncServiceModule, applicationComponent);
    }
  }
}
