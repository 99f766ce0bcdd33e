/*
 * Supplies the TocContract view from TocModule with no other inputs. Each get calls the module
 * again, and a null result throws a NullPointerException with the message below.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.TocContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TocModule_ProvideTocView$reader_releaseFactory implements Provider<TocContract.View> {
  private final TocModule module;
  public TocModule_ProvideTocView$reader_releaseFactory(TocModule module) {
    this.module = module;
  }
  @Override
  public TocContract.View get() {
    return provideTocView$reader_release(module);
  }
  public static TocModule_ProvideTocView$reader_releaseFactory create(TocModule module) {
    return new TocModule_ProvideTocView$reader_releaseFactory(module);
  }
  public static TocContract.View provideTocView$reader_release(TocModule instance) {
    // Callers can use this static form to skip building a factory.
    return Preconditions.checkNotNull(instance.provideTocView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
