package com.calnovo.baseapplication.injection.factory;

import android.app.Activity;

import com.calnovo.baseapplication.strings.SupportNavigator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Raw Provider wrapper around ActivityModule; each get() asks the Activity provider for its current
 * value and builds a new SupportNavigator, so nothing is cached here.
 */
public final class ZendeskNavigatorFactory implements Provider {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public ZendeskNavigatorFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ZendeskNavigatorFactory create(ActivityModule module,
      Provider<Activity> activityProvider) {
    return new ZendeskNavigatorFactory(module, activityProvider);
  }

  public static SupportNavigator provideZendeskNavigator$app_release(ActivityModule module,
      Activity activity) {
    // A null from the module fails fast with NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(module.provideZendeskNavigator$app_release(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SupportNavigator get() {
    return provideZendeskNavigator$app_release(module, activityProvider.get());
  }
}
