/*
 * Produces the IssueNotifier by passing the application, its Resources and a
 * NotificationManagerCompat to AppModule. get() fetches all three from their providers in that
 * order and calls the static method. That method rejects a null result from the module. Callers
 * that already hold the three objects can use the static method directly.
 */
package com.calnovo.baseapplication.injection.factory;

import android.content.res.Resources;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import androidx.core.app.NotificationManagerCompat;
import com.calnovo.baseapplication.presentation.notification.IssueNotifier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PushNotificationManagerFactory implements Provider<IssueNotifier> {
  private final AppModule module;

  /**
   * Holds providers for the three module inputs. None of them is called until get() runs, so the
   * factory can be built before those objects are available.
   */
  private final Provider<ComponentApplication> applicationProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public PushNotificationManagerFactory(AppModule module,
      Provider<ComponentApplication> applicationProvider,
      Provider<Resources> resourcesProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.resourcesProvider = resourcesProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  public static PushNotificationManagerFactory create(AppModule module,
      Provider<ComponentApplication> applicationProvider,
      Provider<Resources> resourcesProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    return new PushNotificationManagerFactory(module, applicationProvider, resourcesProvider, notificationManagerCompatProvider);
  }

  public static IssueNotifier providePushNotificationManager$app_release(AppModule instance,
      ComponentApplication application, Resources resources, NotificationManagerCompat notificationManagerCompat) {
    // The module receives the application, resources and notification manager in this order. A
    // null result ends in a NullPointerException here.
    return Preconditions.checkNotNull(instance.providePushNotificationManager$app_release(application, resources, notificationManagerCompat), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueNotifier get() {
    // The application is fetched first and the notification manager last. An exception from an
    // earlier provider stops the later ones and the module call.
    return providePushNotificationManager$app_release(module, applicationProvider.get(), resourcesProvider.get(), notificationManagerCompatProvider.get());
  }
}
