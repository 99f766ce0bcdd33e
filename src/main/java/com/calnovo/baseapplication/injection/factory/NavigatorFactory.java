/*
 * Creates an AppNavigator from an Activity. get() fetches the Activity from its provider and
 * passes it to ActivityModule.provideNavigator$app_release, and a null result is turned into a
 * NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import android.app.Activity;
import com.calnovo.baseapplication.navigation.AppNavigator;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorFactory implements Provider<AppNavigator> {
  private final ActivityModule module;

  /**
   * Supplies the Activity the navigator is built from; it is asked on each get().
   */
  private final Provider<Activity> activityProvider;

  public NavigatorFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static NavigatorFactory create(ActivityModule module,
      Provider<Activity> activityProvider) {
    return new NavigatorFactory(module, activityProvider);
  }

  public static AppNavigator provideNavigator$app_release(ActivityModule module, Activity activity) {
    return Preconditions.checkNotNull(module.provideNavigator$app_release(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppNavigator get() {
    // Every get() makes a new call into the module with whatever Activity the provider returns at
    // that moment.
    return provideNavigator$app_release(module, activityProvider.get());
  }
}
