/*
 * Supplies a FirebaseNaturalLanguage through the javax.inject Provider interface by sending every
 * get() to the AppModule held since construction; nothing is cached here.
 */
package com.calnovo.baseapplication.injection.factory;

import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage;

import javax.inject.Provider;

public final class FirebaseNaturalLanguageFactory implements Provider<FirebaseNaturalLanguage> {
  private final AppModule module;

  public FirebaseNaturalLanguageFactory(AppModule module) {
    this.module = module;
  }

  public static FirebaseNaturalLanguageFactory create(AppModule module) {
    return new FirebaseNaturalLanguageFactory(module);
  }

  /**
   * Unlike the other factories in this package, this passes the module's result through unchecked,
   * so a null from AppModule reaches the caller as null.
   */
  public static FirebaseNaturalLanguage provideFirebaseNaturalLanguage$app_release(
      AppModule instance) {
    return instance.provideFirebaseNaturalLanguage$app_release();
  }

  @Override
  public FirebaseNaturalLanguage get() {
    return provideFirebaseNaturalLanguage$app_release(this.module);
  }
}
