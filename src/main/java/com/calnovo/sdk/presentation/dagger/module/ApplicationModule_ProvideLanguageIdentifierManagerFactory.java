/*
 * Wraps a FirebaseNaturalLanguage instance into a LanguageIdentifierManager through
 * ApplicationModule. The Firebase dependency arrives as a Provider and is resolved only inside
 * get().
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage;
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLanguageIdentifierManagerFactory
    implements Provider<LanguageIdentifierManager> {
  private final ApplicationModule module;

  /**
   * The stored Provider is not called at construction, so building this factory costs nothing
   * until the first get().
   */
  private final Provider<FirebaseNaturalLanguage> firebaseNaturalLanguageProvider;

  public ApplicationModule_ProvideLanguageIdentifierManagerFactory(
      ApplicationModule module,
      Provider<FirebaseNaturalLanguage> firebaseNaturalLanguageProvider) {
    this.module = module;
    this.firebaseNaturalLanguageProvider = firebaseNaturalLanguageProvider;
  }

  @Override
  public LanguageIdentifierManager get() {
    // The Firebase instance is fetched before the module method runs. If its Provider throws, no
    // LanguageIdentifierManager is created.
    return provideLanguageIdentifierManager(module, firebaseNaturalLanguageProvider.get());
  }

  public static ApplicationModule_ProvideLanguageIdentifierManagerFactory create(
      ApplicationModule module,
      Provider<FirebaseNaturalLanguage> firebaseNaturalLanguageProvider) {
    return new ApplicationModule_ProvideLanguageIdentifierManagerFactory(
        module, firebaseNaturalLanguageProvider);
  }

  public static LanguageIdentifierManager provideLanguageIdentifierManager(
      ApplicationModule instance,
      FirebaseNaturalLanguage firebaseNaturalLanguage) {
    // The module receives the FirebaseNaturalLanguage unchanged, and only a null result is
    // rejected, by throwing a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideLanguageIdentifierManager(firebaseNaturalLanguage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
