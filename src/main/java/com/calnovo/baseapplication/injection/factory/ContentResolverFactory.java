/*
 * Supplies the Android ContentResolver that SessionModule provides, with no dependencies of its
 * own; get() delegates to the static proxy on every call.
 */
package com.calnovo.baseapplication.injection.factory;

import android.content.ContentResolver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentResolverFactory implements Provider {
  private final SessionModule module;

  public ContentResolverFactory(SessionModule module) {
    this.module = module;
  }

  public static ContentResolverFactory create(SessionModule module) {
    return new ContentResolverFactory(module);
  }

  /**
   * Proxies {@link SessionModule#providesContentResolver()}.
   */
  public static ContentResolver providesContentResolver(SessionModule instance) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesContentResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContentResolver get() {
    return providesContentResolver(module);
  }
}
