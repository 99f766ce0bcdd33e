/*
 * Wires the downloader service. The service itself is exposed as ServiceActions, and the presenter
 * is built from it plus the downloader, listener and event interactors, the notification
 * repository and the preferences. Download events go to a DownloadPostBusEventsRepository created
 * here. The NetworkChangeReceiver is assembled from the download service interactor, the bookmark
 * interactor and the coroutine dispatchers.
 */
package com.calnovo.sdk.presentation.dagger.module

import app.coroutine.CoroutineDispatchers
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.data.connectivity.NetworkChangeReceiver
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.interactor.DownloadEventsInteractor
import com.calnovo.sdk.domain.interactor.DownloadPostBusEventsRepository
import com.calnovo.sdk.domain.interactor.DownloaderInteractor
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor
import com.calnovo.sdk.domain.repository.NotificationRepository
import com.calnovo.sdk.presentation.dagger.PerService
import com.calnovo.sdk.presentation.download.DownloaderServicePresenter
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract

import dagger.Module
import dagger.Provides

/**
 * Downloader service dependency injection provider
 */
@Module
class DownloaderServiceModule(private val serviceActions: DownloaderServiceContract.ServiceActions) {

  @PerService
  @Provides
  fun provideView(): DownloaderServiceContract.ServiceActions {
    return serviceActions
  }

  /**
   * The presenter constructor takes the listener interactor before the events interactor, the
   * reverse of this parameter list, so keep the argument positions matched if either signature
   * changes.
   */
  @PerService
  @Provides
  fun providePresenter(contract: DownloaderServiceContract.ServiceActions,
      downloaderInteractor: DownloaderInteractor,
      downloadEventsInteractor: DownloadEventsInteractor,
      downloaderListenerInteractor: DownloaderListenerInteractor,
      notificationRepository: NotificationRepository,
      calnovoProPreferences: CalnovoProPreferences): DownloaderServiceContract.UserActionsListener {
    return DownloaderServicePresenter(contract, downloaderInteractor, downloaderListenerInteractor,
        downloadEventsInteractor, notificationRepository, calnovoProPreferences)
  }

  @PerService
  @Provides
  fun provideDownloadEventsNotificationInteractor(): DownloadEventsInteractor =
      DownloadPostBusEventsRepository()

  /**
   * The dependencies are declared nullable but forced with !!, so a null from the graph throws
   * NullPointerException while this provider runs, before the receiver is constructed.
   */
  @PerService
  @Provides
  fun provideNetworkChangeReceiver(interactor: DownloadServiceInteractor?,
      bookmarkInteractor: BookmarkInteractor?, coroutineDispatchers: CoroutineDispatchers?) =
      NetworkChangeReceiver(interactor!!, bookmarkInteractor!!, coroutineDispatchers!!)
}
