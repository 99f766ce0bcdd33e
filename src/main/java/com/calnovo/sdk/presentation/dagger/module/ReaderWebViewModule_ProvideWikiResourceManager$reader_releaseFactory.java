/*
 * Provides the wiki resource manager by asking the module on each get() call, with no inputs of
 * its own and no stored result.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.wiki.WikiResourceManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderWebViewModule_ProvideWikiResourceManager$reader_releaseFactory implements Provider<WikiResourceManager> {
  private final ReaderWebViewModule module;

  public ReaderWebViewModule_ProvideWikiResourceManager$reader_releaseFactory(
      ReaderWebViewModule module) {
    this.module = module;
  }

  @Override
  public WikiResourceManager get() {
    return provideWikiResourceManager$reader_release(module);
  }

  public static ReaderWebViewModule_ProvideWikiResourceManager$reader_releaseFactory create(
      ReaderWebViewModule module) {
    return new ReaderWebViewModule_ProvideWikiResourceManager$reader_releaseFactory(module);
  }

  public static WikiResourceManager provideWikiResourceManager$reader_release(
      ReaderWebViewModule instance) {
    // The module's app_release method is the only source of the manager. If it returns null,
    // checkNotNull on the next statement throws a NullPointerException with the shown message.
    WikiResourceManager manager = instance.provideWikiResourceManager$app_release();
    Preconditions.checkNotNull(
        manager,
        "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
