/*
 * Hands out the reader web view resource manager by calling the module each time get() runs. It
 * has no other inputs and keeps no result between calls.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.util.ReaderWebViewResourceManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderWebViewModule_ProvideReaderWebViewResourceManager$reader_releaseFactory implements Provider<ReaderWebViewResourceManager> {
  private final ReaderWebViewModule module;

  public ReaderWebViewModule_ProvideReaderWebViewResourceManager$reader_releaseFactory(
      ReaderWebViewModule module) {
    this.module = module;
  }

  @Override
  public ReaderWebViewResourceManager get() {
    return provideReaderWebViewResourceManager$reader_release(module);
  }

  public static ReaderWebViewModule_ProvideReaderWebViewResourceManager$reader_releaseFactory create(
      ReaderWebViewModule module) {
    return new ReaderWebViewModule_ProvideReaderWebViewResourceManager$reader_releaseFactory(module);
  }

  public static ReaderWebViewResourceManager provideReaderWebViewResourceManager$reader_release(
      ReaderWebViewModule instance) {
    // Whether repeated calls return the same manager is up to the module method, since nothing
    // here stores the value. A null return is rejected on the next statement with a
    // NullPointerException.
    ReaderWebViewResourceManager manager = instance.provideReaderWebViewResourceManager$app_release();
    Preconditions.checkNotNull(
        manager,
        "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
