/*
 * Builds the downloader service presenter, a DownloaderServiceContract.UserActionsListener, from
 * six collaborators: the service-side ServiceActions contract, three download interactors, a
 * NotificationRepository and CalnovoProPreferences. Each collaborator has its own Provider field.
 * get resolves all six in declaration order before passing them to
 * DownloaderServiceModule.providePresenter through the static helper. The helper can also be used
 * on its own when the caller already holds the objects, and it turns a null presenter into a
 * NullPointerException with a fixed message.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.domain.interactor.DownloadEventsInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;
import com.calnovo.sdk.domain.repository.NotificationRepository;
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloaderServiceModule_ProvidePresenterFactory implements Provider {
  private final DownloaderServiceModule module;

  /**
   * Supplies the service's ServiceActions side; the presenter is wired to whichever instance this
   * yields during get.
   */
  private final Provider<DownloaderServiceContract.ServiceActions> contractProvider;

  private final Provider<DownloaderInteractor> downloaderInteractorProvider;

  private final Provider<DownloadEventsInteractor> downloadEventsInteractorProvider;

  private final Provider<DownloaderListenerInteractor> downloaderListenerInteractorProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Preferences reach the presenter the same way as the repositories, resolved at each get rather
   * than captured at construction.
   */
  private final Provider<CalnovoProPreferences> calnovoProPreferencesProvider;

  /**
   * Only stores the providers; none of them is invoked here, so constructing the factory triggers
   * no dependency creation.
   */
  public DownloaderServiceModule_ProvidePresenterFactory(DownloaderServiceModule module,
      Provider<DownloaderServiceContract.ServiceActions> contractProvider,
      Provider<DownloaderInteractor> downloaderInteractorProvider,
      Provider<DownloadEventsInteractor> downloadEventsInteractorProvider,
      Provider<DownloaderListenerInteractor> downloaderListenerInteractorProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CalnovoProPreferences> calnovoProPreferencesProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
    this.downloaderInteractorProvider = downloaderInteractorProvider;
    this.downloadEventsInteractorProvider = downloadEventsInteractorProvider;
    this.downloaderListenerInteractorProvider = downloaderListenerInteractorProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.calnovoProPreferencesProvider = calnovoProPreferencesProvider;
  }

  public static DownloaderServiceModule_ProvidePresenterFactory create(DownloaderServiceModule module,
      Provider<DownloaderServiceContract.ServiceActions> contractProvider,
      Provider<DownloaderInteractor> downloaderInteractorProvider,
      Provider<DownloadEventsInteractor> downloadEventsInteractorProvider,
      Provider<DownloaderListenerInteractor> downloaderListenerInteractorProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CalnovoProPreferences> calnovoProPreferencesProvider) {
    return new DownloaderServiceModule_ProvidePresenterFactory(module, contractProvider, downloaderInteractorProvider, downloadEventsInteractorProvider, downloaderListenerInteractorProvider, notificationRepositoryProvider, calnovoProPreferencesProvider);
  }

  /**
   * Delegates once to the module and returns its result unchanged when non-null; it does no
   * caching, so each call may build a new presenter unless the module itself reuses one.
   */
  public static DownloaderServiceContract.UserActionsListener providePresenter(
      DownloaderServiceModule instance, DownloaderServiceContract.ServiceActions contract,
      DownloaderInteractor downloaderInteractor,
      DownloadEventsInteractor downloadEventsInteractor,
      DownloaderListenerInteractor downloaderListenerInteractor,
      NotificationRepository notificationRepository,
      CalnovoProPreferences calnovoProPreferences) {
    return Preconditions.checkNotNull(
        instance.providePresenter(contract, downloaderInteractor, downloadEventsInteractor, downloaderListenerInteractor, notificationRepository, calnovoProPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DownloaderServiceContract.UserActionsListener get() {
    // All six providers are called on every invocation, in field order, so a provider that throws
    // stops the presenter from being built.
    return providePresenter(module, contractProvider.get(), downloaderInteractorProvider.get(), downloadEventsInteractorProvider.get(), downloaderListenerInteractorProvider.get(), notificationRepositoryProvider.get(), calnovoProPreferencesProvider.get());
  }
}
