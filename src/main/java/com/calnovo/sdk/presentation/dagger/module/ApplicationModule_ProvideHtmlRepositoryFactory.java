/*
 * Supplies an HtmlRepository from ApplicationModule.provideHtmlRepository with no dependencies; it
 * can serve as the HtmlRepository provider that the HTML-cleaner factory takes.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.repository.HtmlRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideHtmlRepositoryFactory implements Provider<HtmlRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideHtmlRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public HtmlRepository get() {
    return provideHtmlRepository(module);
  }

  public static ApplicationModule_ProvideHtmlRepositoryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideHtmlRepositoryFactory(module);
  }

  public static HtmlRepository provideHtmlRepository(ApplicationModule instance) {
    // A null from the module is turned into a NullPointerException; no instance is kept between
    // calls.
    return Preconditions.checkNotNull(instance.provideHtmlRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
