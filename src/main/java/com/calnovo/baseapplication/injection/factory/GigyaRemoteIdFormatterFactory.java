/*
 * Supplies a PassthroughRemoteIdFormatter by calling AppModule's no-argument provide method on
 * each get(), and rejects a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.remoteid.format.PassthroughRemoteIdFormatter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GigyaRemoteIdFormatterFactory implements Provider<PassthroughRemoteIdFormatter> {
  private final AppModule module;

  public GigyaRemoteIdFormatterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PassthroughRemoteIdFormatter get() {
    return provideGigyaRemoteIdFormatter$app_release(module);
  }

  public static GigyaRemoteIdFormatterFactory create(AppModule module) {
    return new GigyaRemoteIdFormatterFactory(module);
  }

  public static PassthroughRemoteIdFormatter provideGigyaRemoteIdFormatter$app_release(
      AppModule instance) {
    // checkNotNull hands back the module's formatter unchanged when it is present and throws
    // NullPointerException with this message when it is null.
    return Preconditions.checkNotNull(instance.provideGigyaRemoteIdFormatter$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
