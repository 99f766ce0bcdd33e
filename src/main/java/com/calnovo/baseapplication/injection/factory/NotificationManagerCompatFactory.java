/*
 * Yields a NotificationManagerCompat by passing the ComponentApplication from its provider to
 * AppModule and rejecting a null result. Each get() repeats both steps, since the factory stores
 * only the module and the provider.
 */
package com.calnovo.baseapplication.injection.factory;

import androidx.core.app.NotificationManagerCompat;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationManagerCompatFactory implements Provider<NotificationManagerCompat> {
  private final AppModule module;

  private final Provider<ComponentApplication> applicationProvider;

  public NotificationManagerCompatFactory(AppModule module,
                                          Provider<ComponentApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static NotificationManagerCompatFactory create(AppModule module,
                                                        Provider<ComponentApplication> applicationProvider) {
    return new NotificationManagerCompatFactory(module, applicationProvider);
  }

  /**
   * Usable without a factory when the ComponentApplication is already resolved; the module decides
   * whether the manager is new or reused.
   */
  public static NotificationManagerCompat provideNotificationManagerCompat$app_release(AppModule instance,
                                                                         ComponentApplication application) {
    NotificationManagerCompat notificationManagerCompat = instance.provideNotificationManagerCompat$app_release(application);
    // Converts a null from the module into a NullPointerException with this message.
    Preconditions.checkNotNull(notificationManagerCompat, "Cannot return null from a non-@Nullable @Provides method");
    return notificationManagerCompat;
  }

  @Override
  public NotificationManagerCompat get() {
    // The application provider is asked anew on every call, before the module is invoked.
    return provideNotificationManagerCompat$app_release(module, applicationProvider.get());
  }
}
