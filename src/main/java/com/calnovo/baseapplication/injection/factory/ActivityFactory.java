package com.calnovo.baseapplication.injection.factory;

import android.app.Activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the Activity supplied by ActivityModule. It takes no dependencies, so every
 * get() asks the module again.
 */
public final class ActivityFactory implements Provider<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  public static ActivityFactory create(ActivityModule module) {
    return new ActivityFactory(module);
  }

  /**
   * The module must not return null here, or this throws NullPointerException.
   */
  public static Activity activity$app_release(ActivityModule module) {
    return Preconditions.checkNotNull(module.activity$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Activity get() {
    return activity$app_release(module);
  }
}
