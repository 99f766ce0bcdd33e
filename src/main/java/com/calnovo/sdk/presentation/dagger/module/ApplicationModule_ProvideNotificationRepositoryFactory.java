/*
 * Produces a NotificationRepository from the Application by calling
 * ApplicationModule.provideNotificationRepository. get() resolves the Application Provider and
 * passes the result to the static method, which checks the result for null.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.app.Application;

import com.calnovo.sdk.domain.repository.NotificationRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNotificationRepositoryFactory
    implements Provider<NotificationRepository> {
  private final ApplicationModule module;

  /**
   * The same Provider<Application> type is taken by the preferences and navigator factories here,
   * so several bindings can hang off one Application source.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideNotificationRepositoryFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationRepository get() {
    // A fresh call reaches the module each time, and whether that returns a new repository is up
    // to the module.
    return provideNotificationRepository(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideNotificationRepositoryFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideNotificationRepositoryFactory(
        module, applicationProvider);
  }

  public static NotificationRepository provideNotificationRepository(
      ApplicationModule instance, Application application) {
    // If the module returns null, a NullPointerException with the shared message is thrown.
    return Preconditions.checkNotNull(
        instance.provideNotificationRepository(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
