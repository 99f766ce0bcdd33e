/*
 * Provider wrapper around one SessionModule method; get() and the static method both route to it,
 * and the static one adds a null check.
 */
package com.calnovo.baseapplication.injection.factory;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the SharedPreferences returned by SessionModule's session method and needs no other
 * dependencies.
 */
public final class SessionPreferencesFactory implements Provider<SharedPreferences> {
  private final SessionModule module;

  public SessionPreferencesFactory(SessionModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // Asks the module again on each call; whether the same preferences object comes back is up to
    // the module.
    return providesSessionPreferences(module);
  }

  public static SessionPreferencesFactory create(SessionModule module) {
    return new SessionPreferencesFactory(module);
  }

  public static SharedPreferences providesSessionPreferences(SessionModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesSessionPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
