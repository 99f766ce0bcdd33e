/*
 * Supplies a RefreshServiceConnection from ConnectivityModule, which needs no dependencies. Each
 * get() call asks the module again, and a null result becomes a NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityServiceConnectionFactory implements Provider {
  private final ConnectivityModule module;

  public ConnectivityServiceConnectionFactory(ConnectivityModule module) {
    this.module = module;
  }

  public static ConnectivityServiceConnectionFactory create(ConnectivityModule module) {
    return new ConnectivityServiceConnectionFactory(module);
  }

  /**
   * Proxies {@link ConnectivityModule#provideConnectivityServiceConnection()}.
   */
  public static RefreshServiceConnection provideConnectivityServiceConnection(
      ConnectivityModule instance) {
    // With no arguments, the only thing this proxy adds over calling the module directly is the
    // null check.
    return Preconditions.checkNotNull(instance.provideConnectivityServiceConnection(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RefreshServiceConnection get() {
    return provideConnectivityServiceConnection(module);
  }
}
