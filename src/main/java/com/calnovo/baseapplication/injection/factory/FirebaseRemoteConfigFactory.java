/*
 * Hands out the FirebaseRemoteConfig that AppModule provides; get() and the static method both
 * delegate to the module with no other inputs.
 */
package com.calnovo.baseapplication.injection.factory;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

public final class FirebaseRemoteConfigFactory implements Provider<FirebaseRemoteConfig> {
  private final AppModule module;

  public FirebaseRemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  public static FirebaseRemoteConfigFactory create(AppModule module) {
    return new FirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig$app_release(AppModule instance) {
    // Unlike the factories that wrap their module call in Preconditions.checkNotNull, this one
    // passes the module's return value through as is.
    return instance.provideFirebaseRemoteConfig$app_release();
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig$app_release(module);
  }
}
