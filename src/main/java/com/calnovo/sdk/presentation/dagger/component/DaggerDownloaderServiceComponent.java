/*
 * Wires the downloader service. The builder takes a DownloaderServiceModule and an
 * ApplicationComponent, and the constructor assembles two independent provider chains: one ends in
 * the service presenter and the other in the network change receiver. inject() puts both into a
 * DownloaderService, while downloaderServicePresenter() exposes only the presenter. The view,
 * download-events interactor, presenter and network change receiver providers are wrapped in
 * DoubleCheck and so are built once per component. The seven dependencies taken from the
 * application component are looked up again on every get().
 */
package com.calnovo.sdk.presentation.dagger.component;

import app.coroutine.CoroutineDispatchers;

import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.data.connectivity.NetworkChangeReceiver;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.DownloadEventsInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;
import com.calnovo.sdk.domain.repository.NotificationRepository;
import com.calnovo.sdk.presentation.dagger.module.DownloaderServiceModule;
import com.calnovo.sdk.presentation.dagger.module.DownloaderServiceModule_ProvideDownloadEventsNotificationInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.DownloaderServiceModule_ProvideNetworkChangeReceiverFactory;
import com.calnovo.sdk.presentation.dagger.module.DownloaderServiceModule_ProvidePresenterFactory;
import com.calnovo.sdk.presentation.dagger.module.DownloaderServiceModule_ProvideViewFactory;
import com.calnovo.sdk.presentation.download.view.service.DownloaderService;
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract;
import com.calnovo.sdk.presentation.download.view.service.DownloaderService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDownloaderServiceComponent implements DownloaderServiceComponent {
  private Provider<DownloaderServiceContract.ServiceActions> provideViewProvider;

  private Provider<DownloaderInteractor> downloaderInteractorProvider;

  private Provider<DownloadEventsInteractor> provideDownloadEventsNotificationInteractorProvider;

  private Provider<DownloaderListenerInteractor> downloaderListenerInteractorProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<CalnovoProPreferences> calnovoPreferencesProvider;

  private Provider<DownloaderServiceContract.UserActionsListener> providePresenterProvider;

  private Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private Provider<CoroutineDispatchers> readerCoroutinesDispatchersProvider;

  private Provider<NetworkChangeReceiver> provideNetworkChangeReceiverProvider;

  private DaggerDownloaderServiceComponent(DownloaderServiceModule downloaderServiceModuleParam,
      ApplicationComponent applicationComponent) {

    // Only stores providers; no interactor, presenter or receiver exists until something calls
    // get().
    initialize(downloaderServiceModuleParam, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DownloaderServiceModule downloaderServiceModuleParam,
      final ApplicationComponent applicationComponent) {

    // The view comes from the module alone.
    this.provideViewProvider = DoubleCheck.provider(DownloaderServiceModule_ProvideViewFactory.create(downloaderServiceModuleParam));
    this.downloaderInteractorProvider = new DownloaderInteractorProvider(applicationComponent);
    // Built from the module only, unlike the downloader interactor above, which is delegated to
    // the application component.
    this.provideDownloadEventsNotificationInteractorProvider = DoubleCheck.provider(DownloaderServiceModule_ProvideDownloadEventsNotificationInteractorFactory.create(downloaderServiceModuleParam));
    this.downloaderListenerInteractorProvider = new DownloaderListenerInteractorProvider(applicationComponent);
    this.notificationRepositoryProvider = new NotificationRepositoryProvider(applicationComponent);
    this.calnovoPreferencesProvider = new CalnovoPreferencesProvider(applicationComponent);
    // Passes six providers in this fixed order: view, downloader interactor, download-events
    // interactor, listener interactor, notification repository, preferences. Every one of them is
    // assigned on an earlier line; reordering the assignments would let the factory capture a null
    // field.
    this.providePresenterProvider = DoubleCheck.provider(DownloaderServiceModule_ProvidePresenterFactory.create(downloaderServiceModuleParam, provideViewProvider, downloaderInteractorProvider, provideDownloadEventsNotificationInteractorProvider, downloaderListenerInteractorProvider, notificationRepositoryProvider, calnovoPreferencesProvider));
    // The remaining three providers exist only for the network change receiver chain and play no
    // part in the presenter.
    this.downloadServiceInteractorProvider = new DownloadServiceInteractorProvider(applicationComponent);
    this.bookmarkInteractorProvider = new BookmarkInteractorProvider(applicationComponent);
    this.readerCoroutinesDispatchersProvider = new ReaderCoroutinesDispatchersProvider(applicationComponent);
    // Independent of the presenter chain; it shares only the module instance with it.
    this.provideNetworkChangeReceiverProvider = DoubleCheck.provider(DownloaderServiceModule_ProvideNetworkChangeReceiverFactory.create(downloaderServiceModuleParam, downloadServiceInteractorProvider, bookmarkInteractorProvider, readerCoroutinesDispatchersProvider));
  }

  @Override
  public DownloaderServiceContract.UserActionsListener downloaderServicePresenter() {
    // Returns the same cached presenter that inject() places into the service.
    return providePresenterProvider.get();
  }

  @Override
  public void inject(DownloaderService downloaderService) {

    injectDownloaderService(downloaderService);
  }

  private DownloaderService injectDownloaderService(DownloaderService instance) {

    // The first injection constructs the presenter, which pulls five dependencies through its
    // providers, and then the receiver, which pulls three. A later injection on the same component
    // reuses both objects.
    DownloaderService_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    DownloaderService_MembersInjector.injectNetworkChangeReceiver(instance, provideNetworkChangeReceiverProvider.get());
    return instance;
  }

  public static final class Builder {
    private DownloaderServiceModule downloaderServiceModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public DownloaderServiceComponent build() {
      // Both checks throw IllegalStateException when a setter was never called, because this
      // builder has no defaults.
      Preconditions.checkBuilderRequirement(downloaderServiceModule, DownloaderServiceModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerDownloaderServiceComponent(downloaderServiceModule, applicationComponent);
    }

    public Builder downloaderServiceModule(DownloaderServiceModule downloaderServiceModule) {
      // Null fails here at once; calling the setter twice keeps only the second module.
      Preconditions.checkNotNull(downloaderServiceModule);
      this.downloaderServiceModule = downloaderServiceModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same rule for the parent component: null is rejected immediately, and the last value set
      // wins.
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }

  /**
   * Feeds only the network change receiver chain and is read once, when the cached receiver is
   * first built.
   */
  private static class BookmarkInteractorProvider implements Provider<BookmarkInteractor> {
    private final ApplicationComponent applicationComponent;

    BookmarkInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BookmarkInteractor get() {
      BookmarkInteractor provided = applicationComponent.bookmarkInteractor();
      // A null from the parent component surfaces here as a NullPointerException with this
      // message, rather than inside the receiver factory.
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Also used only by the receiver chain.
   */
  private static class DownloadServiceInteractorProvider implements Provider<DownloadServiceInteractor> {
    private final ApplicationComponent applicationComponent;

    DownloadServiceInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DownloadServiceInteractor get() {
      DownloadServiceInteractor provided = applicationComponent.downloadServiceInteractor();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Feeds the presenter. Because this provider does not cache, any sharing of the interactor
   * depends on applicationComponent.downloaderInteractor().
   */
  private static class DownloaderInteractorProvider implements Provider<DownloaderInteractor> {
    private final ApplicationComponent applicationComponent;

    DownloaderInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DownloaderInteractor get() {
      DownloaderInteractor provided = applicationComponent.downloaderInteractor();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Presenter dependency, fetched from the parent each time get() is called.
   */
  private static class DownloaderListenerInteractorProvider implements Provider<DownloaderListenerInteractor> {
    private final ApplicationComponent applicationComponent;

    DownloaderListenerInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DownloaderListenerInteractor get() {
      DownloaderListenerInteractor provided = applicationComponent.downloaderListenerInteractor();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Presenter dependency; the DoubleCheck on the presenter means it is read only on the first
   * presenter build.
   */
  private static class NotificationRepositoryProvider implements Provider<NotificationRepository> {
    private final ApplicationComponent applicationComponent;

    NotificationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NotificationRepository get() {
      NotificationRepository provided = applicationComponent.notificationRepository();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Exposes the parent's readerCoroutinesDispatchers() accessor under the CoroutineDispatchers
   * type for the receiver chain.
   */
  private static class ReaderCoroutinesDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    ReaderCoroutinesDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      CoroutineDispatchers provided = applicationComponent.readerCoroutinesDispatchers();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Last argument of the presenter factory; it wraps the parent's calnovoPreferences() accessor.
   */
  private static class CalnovoPreferencesProvider implements Provider<CalnovoProPreferences> {
    private final ApplicationComponent applicationComponent;

    CalnovoPreferencesProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CalnovoProPreferences get() {
      CalnovoProPreferences provided = applicationComponent.calnovoPreferences();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
