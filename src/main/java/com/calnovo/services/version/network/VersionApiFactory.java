/*
 * Adapts VersionApiModule to a javax.inject Provider. Each get() call runs the module's
 * provideVersionApi again and keeps no instance of its own. A null result ends in a
 * NullPointerException carrying the message shown.
 */
package com.calnovo.services.version.network;

import com.calnovo.services.version.VersionApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps VersionApiModule's one no-argument method for DaggerApplicationComponent, which scopes it.
 */
public final class VersionApiFactory implements Provider<VersionApi> {
  private final VersionApiModule module;

  public VersionApiFactory(VersionApiModule module) {
    this.module = module;
  }

  public static VersionApiFactory create(VersionApiModule module) {
    return new VersionApiFactory(module);
  }

  /**
   * Static, so code that holds only the module gets the same null check.
   */
  public static VersionApi provideVersionApi(VersionApiModule instance) {
    return Preconditions.checkNotNull(instance.provideVersionApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VersionApi get() {
    return provideVersionApi(module);
  }
}
