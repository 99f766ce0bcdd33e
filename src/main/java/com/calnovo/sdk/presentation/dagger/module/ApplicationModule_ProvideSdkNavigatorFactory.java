/*
 * Supplies an SdkNavigator built from the Application by ApplicationModule.provideSdkNavigator,
 * with the usual non-null check.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.app.Application;

import com.calnovo.sdk.presentation.common.SdkNavigator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSdkNavigatorFactory
    implements Provider<SdkNavigator> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideSdkNavigatorFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SdkNavigator get() {
    // Each get() resolves a fresh Application and repeats the module call, because this class
    // stores nothing besides the module and the Provider.
    return provideSdkNavigator(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideSdkNavigatorFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideSdkNavigatorFactory(module, applicationProvider);
  }

  public static SdkNavigator provideSdkNavigator(
      ApplicationModule instance, Application application) {
    // A NullPointerException with this message is thrown if the module returns no navigator.
    return Preconditions.checkNotNull(
        instance.provideSdkNavigator(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
