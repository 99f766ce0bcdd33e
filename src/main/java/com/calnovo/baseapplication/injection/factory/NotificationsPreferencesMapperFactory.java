/*
 * Hands out whatever NotificationPreferencesMapper NavigationListModule's no-argument method
 * returns, calling that method on every get() and keeping no result between calls.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.common.mapping.NotificationPreferencesMapper;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for NotificationPreferencesMapper, sourced from NavigationListModule.
 */
public final class NotificationsPreferencesMapperFactory implements Provider<NotificationPreferencesMapper> {
  private final NavigationListModule module;

  public NotificationsPreferencesMapperFactory(NavigationListModule module) {
    this.module = module;
  }

  @Override
  public NotificationPreferencesMapper get() {
    return provideNotificationsPreferencesMapper$app_release(module);
  }

  /**
   * Same effect as calling the constructor with the module.
   */
  public static NotificationsPreferencesMapperFactory create(NavigationListModule module) {
    return new NotificationsPreferencesMapperFactory(module);
  }

  public static NotificationPreferencesMapper provideNotificationsPreferencesMapper$app_release(
      NavigationListModule instance) {
    // If the module yields null, Dagger's Preconditions throws NullPointerException with this
    // message, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideNotificationsPreferencesMapper$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
