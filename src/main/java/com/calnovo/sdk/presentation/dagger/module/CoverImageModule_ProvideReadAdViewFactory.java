/*
 * Supplies a CoverImageContract.View for injection by asking CoverImageModule.provideReadAdView.
 * get routes through the static provideReadAdView, so both entry points share one null check.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.CoverImageContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoverImageModule_ProvideReadAdViewFactory implements Provider {
  private final CoverImageModule module;

  public CoverImageModule_ProvideReadAdViewFactory(CoverImageModule module) {
    this.module = module;
  }

  public static CoverImageModule_ProvideReadAdViewFactory create(CoverImageModule module) {
    return new CoverImageModule_ProvideReadAdViewFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message when the
   * module returns null, so a missing view fails at injection time instead of later.
   */
  public static CoverImageContract.View provideReadAdView(CoverImageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideReadAdView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CoverImageContract.View get() {
    return provideReadAdView(module);
  }
}
