/*
 * Builds an HtmlCleanerInteractor by pulling an HtmlRepository from its provider and handing it to
 * ApplicationModule.provideHtmlCleanerInteractor; nothing is cached between calls.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.repository.HtmlRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideHtmlCleanerInteractorFactory implements Provider<HtmlCleanerInteractor> {
  private final ApplicationModule module;

  /**
   * Source of the HtmlRepository argument; it is queried again on each get().
   */
  private final Provider<HtmlRepository> htmlProvider;

  public ApplicationModule_ProvideHtmlCleanerInteractorFactory(ApplicationModule module,
      Provider<HtmlRepository> htmlProvider) {
    this.module = module;
    this.htmlProvider = htmlProvider;
  }

  @Override
  public HtmlCleanerInteractor get() {
    return provideHtmlCleanerInteractor(module, htmlProvider.get());
  }

  public static ApplicationModule_ProvideHtmlCleanerInteractorFactory create(
      ApplicationModule module, Provider<HtmlRepository> htmlProvider) {
    return new ApplicationModule_ProvideHtmlCleanerInteractorFactory(module, htmlProvider);
  }

  public static HtmlCleanerInteractor provideHtmlCleanerInteractor(ApplicationModule instance,
      HtmlRepository html) {
    // A null interactor from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHtmlCleanerInteractor(html), "Cannot return null from a non-@Nullable @Provides method");
  }
}
