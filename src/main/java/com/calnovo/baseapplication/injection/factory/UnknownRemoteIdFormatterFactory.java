/*
 * Hands out the DefaultRemoteIdFormatter that AppModule provides, with no dependencies to resolve.
 * Each get() calls the module method again and fails fast if it returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.remoteid.format.DefaultRemoteIdFormatter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnknownRemoteIdFormatterFactory implements Provider {
  /**
   * Only state the factory holds; the module is called on every get().
   */
  private final AppModule module;

  public UnknownRemoteIdFormatterFactory(AppModule module) {
    this.module = module;
  }

  public static UnknownRemoteIdFormatterFactory create(AppModule module) {
    return new UnknownRemoteIdFormatterFactory(module);
  }

  /** Proxies {@link AppModule#provideUnknownRemoteIdFormatter$app_release} */
  public static DefaultRemoteIdFormatter provideUnknownRemoteIdFormatter$app_release(AppModule instance) {
    // A null result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUnknownRemoteIdFormatter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DefaultRemoteIdFormatter get() {
    // Nothing is cached here, so repeated calls return whatever the module returns each time.
    return provideUnknownRemoteIdFormatter$app_release(module);
  }
}
