/*
 * Fills the presenter and network change receiver fields of an already constructed
 * DownloaderService, taking one value from each stored provider whenever injectMembers runs.
 */
package com.calnovo.sdk.presentation.download.view.service;

import com.calnovo.sdk.data.connectivity.NetworkChangeReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloaderService_MembersInjector implements MembersInjector<DownloaderService> {
	private final Provider<DownloaderServiceContract.UserActionsListener> presenterProvider;
	private final Provider<NetworkChangeReceiver> networkChangeReceiverProvider;

	public DownloaderService_MembersInjector(
		Provider<DownloaderServiceContract.UserActionsListener> presenterProvider,
		Provider<NetworkChangeReceiver> networkChangeReceiverProvider) {
		this.presenterProvider = presenterProvider;
		this.networkChangeReceiverProvider = networkChangeReceiverProvider;
	}

	public static MembersInjector<DownloaderService> create(
		Provider<DownloaderServiceContract.UserActionsListener> presenterProvider,
		Provider<NetworkChangeReceiver> networkChangeReceiverProvider) {
		return new DownloaderService_MembersInjector(presenterProvider, networkChangeReceiverProvider);
	}

	@Override
	public void injectMembers(DownloaderService instance) {
		// Each provider is asked again on every injection, so whether two services share a
		// presenter depends on that provider's scope; the presenter is always set before the
		// receiver.
		injectPresenter(instance, presenterProvider.get());
		injectNetworkChangeReceiver(instance, networkChangeReceiverProvider.get());
	}

	/**
	 * These static setters let callers that already hold a value assign it without a provider;
	 * they write the service's fields directly, so those fields must stay visible to this package.
	 */
	public static void injectPresenter(DownloaderService instance,
		DownloaderServiceContract.UserActionsListener presenter) {
		instance.presenter = presenter;
	}

	public static void injectNetworkChangeReceiver(DownloaderService instance,
		NetworkChangeReceiver networkChangeReceiver) {
		instance.networkChangeReceiver = networkChangeReceiver;
	}
}
