/*
 * Supplies FirebaseNaturalLanguage by forwarding to
 * ApplicationModule.provideFirebaseNaturalLanguage, which takes no dependencies.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFirebaseNaturalLanguageFactory implements Provider<FirebaseNaturalLanguage> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFirebaseNaturalLanguageFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseNaturalLanguage get() {
    return provideFirebaseNaturalLanguage(module);
  }

  public static ApplicationModule_ProvideFirebaseNaturalLanguageFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideFirebaseNaturalLanguageFactory(module);
  }

  public static FirebaseNaturalLanguage provideFirebaseNaturalLanguage(ApplicationModule instance) {
    // Unlike the sibling factories, no checkNotNull wraps this call, so whatever the module
    // returns, null included, is passed to the caller.
    return instance.provideFirebaseNaturalLanguage();
  }
}
