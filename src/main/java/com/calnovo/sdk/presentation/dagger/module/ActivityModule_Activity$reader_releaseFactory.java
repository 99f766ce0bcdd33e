/*
 * Adapts ActivityModule into a Provider<Activity>. Both get() and the static helper call the
 * module's activity$app_release and throw a NullPointerException if it returns null, so a missing
 * activity fails at injection time.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.app.Activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_Activity$reader_releaseFactory implements Provider<Activity> {
  private final ActivityModule module;

  public ActivityModule_Activity$reader_releaseFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return activity$reader_release(module);
  }

  public static Activity activity$reader_release(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.activity$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_Activity$reader_releaseFactory create(ActivityModule module) {
    return new ActivityModule_Activity$reader_releaseFactory(module);
  }
}
