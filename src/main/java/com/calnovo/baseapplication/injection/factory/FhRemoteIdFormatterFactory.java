/*
 * Hands out IdentityRemoteIdFormatter instances by asking the held AppModule on each get(). There
 * are no other dependencies, and the static provide method rejects a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.remoteid.format.IdentityRemoteIdFormatter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FhRemoteIdFormatterFactory implements Provider<IdentityRemoteIdFormatter> {
  private final AppModule module;

  public FhRemoteIdFormatterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IdentityRemoteIdFormatter get() {
    return provideFhRemoteIdFormatter$app_release(module);
  }

  public static FhRemoteIdFormatterFactory create(AppModule module) {
    return new FhRemoteIdFormatterFactory(module);
  }

  public static IdentityRemoteIdFormatter provideFhRemoteIdFormatter$app_release(AppModule instance) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFhRemoteIdFormatter$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
