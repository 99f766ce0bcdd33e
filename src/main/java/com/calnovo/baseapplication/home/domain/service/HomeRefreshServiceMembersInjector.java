/*
 * Dagger members injector that fills two fields of a HomeRefreshService from providers: a
 * ConnectivityReceiver into networkChangeReceiver and an ArchiveSyncService into
 * archiveInteractor. injectMembers calls the two static setters in that order and draws one value
 * from each provider per call. The setters are public and static, so other generated code can
 * assign a single field directly.
 */
package com.calnovo.baseapplication.home.domain.service;

import javax.inject.Provider;

import app.connectivity.ConnectivityReceiver;
import com.calnovo.baseapplication.archive.ArchiveSyncService;
import dagger.MembersInjector;

public final class HomeRefreshServiceMembersInjector implements MembersInjector<HomeRefreshService> {
  private final Provider<ConnectivityReceiver> networkChangeReceiverProvider;

  private final Provider<ArchiveSyncService> archiveInteractorProvider;

  public HomeRefreshServiceMembersInjector(
      Provider<ConnectivityReceiver> networkChangeReceiverProvider,
      Provider<ArchiveSyncService> archiveInteractorProvider) {
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
    this.archiveInteractorProvider = archiveInteractorProvider;
  }

  public static MembersInjector<HomeRefreshService> create(
      Provider<ConnectivityReceiver> networkChangeReceiverProvider,
      Provider<ArchiveSyncService> archiveInteractorProvider) {
    return new HomeRefreshServiceMembersInjector(networkChangeReceiverProvider, archiveInteractorProvider);}

  public static void injectArchiveInteractor(HomeRefreshService instance,
      ArchiveSyncService archiveInteractor) {
    instance.archiveInteractor = archiveInteractor;
  }

  public static void injectNetworkChangeReceiver(HomeRefreshService instance,
      ConnectivityReceiver networkChangeReceiver) {
    instance.networkChangeReceiver = networkChangeReceiver;
  }

  @Override
  public void injectMembers(HomeRefreshService instance) {
    // get() is called on each injection, so whether two services share an instance depends on how
    // the providers are scoped.
    injectNetworkChangeReceiver(instance, networkChangeReceiverProvider.get());
    injectArchiveInteractor(instance, archiveInteractorProvider.get());
  }
}
