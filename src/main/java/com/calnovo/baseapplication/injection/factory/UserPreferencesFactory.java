/*
 * Returns the SharedPreferences that SessionModule provides, with no other inputs. get forwards
 * the stored module to the static method, which calls the module and throws NullPointerException
 * if the result is null.
 */
package com.calnovo.baseapplication.injection.factory;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPreferencesFactory implements Provider {
  private final SessionModule module;

  public UserPreferencesFactory(SessionModule module) {
    this.module = module;
  }

  public static UserPreferencesFactory create(SessionModule module) {
    return new UserPreferencesFactory(module);
  }

  /**
   * Static, so callers holding a SessionModule can get the checked preferences without creating a
   * factory.
   */
  public static SharedPreferences providesUserPreferences(SessionModule instance) {
    return Preconditions.checkNotNull(instance.providesUserPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    return providesUserPreferences(module);
  }
}
