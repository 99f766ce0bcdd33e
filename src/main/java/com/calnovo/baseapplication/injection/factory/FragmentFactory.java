/*
 * Supplies a Fragment by reading it from FragmentModule's getFragment$app_release with no other
 * dependencies, and throws a NullPointerException with a fixed message if the module yields null.
 */
package com.calnovo.baseapplication.injection.factory;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentFactory implements Provider<Fragment> {
  private final FragmentModule module;

  public FragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    // Nothing is cached here; each call asks the module again.
    return fragment$app_release(module);
  }

  public static FragmentFactory create(FragmentModule module) {
    return new FragmentFactory(module);
  }

  public static Fragment fragment$app_release(FragmentModule module) {
    return Preconditions.checkNotNull(module.getFragment$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
