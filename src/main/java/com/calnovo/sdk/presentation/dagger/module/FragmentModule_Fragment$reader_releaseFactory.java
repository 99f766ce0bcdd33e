/*
 * Exposes the androidx Fragment held by FragmentModule to the injection graph. get passes the
 * stored module to the static helper, which reads the fragment from the module and rejects a null
 * result.
 */
package com.calnovo.sdk.presentation.dagger.module;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_Fragment$reader_releaseFactory implements Provider {
  private final FragmentModule module;

  public FragmentModule_Fragment$reader_releaseFactory(FragmentModule module) {
    this.module = module;
  }

  public static FragmentModule_Fragment$reader_releaseFactory create(FragmentModule module) {
    return new FragmentModule_Fragment$reader_releaseFactory(module);
  }

  /**
   * A missing fragment therefore fails during injection, not at first use.
   */
  public static Fragment fragment$reader_release(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.fragment$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Fragment get() {
    return fragment$reader_release(module);
  }
}
