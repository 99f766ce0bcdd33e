/*
 * Creates the NetworkChangeReceiver for the downloader service by passing a
 * DownloadServiceInteractor, a BookmarkInteractor and CoroutineDispatchers to
 * DownloaderServiceModule.provideNetworkChangeReceiver. The three dependencies sit behind separate
 * providers and are pulled in that order on each get. The static method holds the single call into
 * the module and its null check, so get and any direct caller behave the same.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.connectivity.NetworkChangeReceiver;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;

import app.coroutine.CoroutineDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloaderServiceModule_ProvideNetworkChangeReceiverFactory implements Provider {
  private final DownloaderServiceModule module;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  /**
   * Dispatchers are resolved alongside the interactors at get time; the receiver gets whatever
   * instance this provider returns then.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public DownloaderServiceModule_ProvideNetworkChangeReceiverFactory(DownloaderServiceModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.module = module;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static DownloaderServiceModule_ProvideNetworkChangeReceiverFactory create(
      DownloaderServiceModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new DownloaderServiceModule_ProvideNetworkChangeReceiverFactory(module, downloadServiceInteractorProvider, bookmarkInteractorProvider, dispatchersProvider);
  }

  /**
   * Argument order here matches the module method's parameter order, and the three objects are
   * passed through as received.
   */
  public static NetworkChangeReceiver provideNetworkChangeReceiver(DownloaderServiceModule instance,
      DownloadServiceInteractor downloadServiceInteractor,
      BookmarkInteractor bookmarkInteractor, CoroutineDispatchers dispatchers) {
    return Preconditions.checkNotNull(
        instance.provideNetworkChangeReceiver(downloadServiceInteractor, bookmarkInteractor, dispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NetworkChangeReceiver get() {
    // A non-null result is required; if the module returns null, checkNotNull throws before the
    // receiver reaches its consumer.
    return provideNetworkChangeReceiver(module, downloadServiceInteractorProvider.get(), bookmarkInteractorProvider.get(), dispatchersProvider.get());
  }
}
