/*
 * Produces an AppNavigator tied to a Fragment: get() asks the fragment provider for a Fragment and
 * gives it to FragmentModule, whose result must not be null.
 */
package com.calnovo.baseapplication.injection.factory;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.navigation.AppNavigator;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorFactory2 implements Provider<AppNavigator> {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public NavigatorFactory2(FragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static NavigatorFactory2 create(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    return new NavigatorFactory2(module, fragmentProvider);
  }

  public static AppNavigator provideNavigator$app_release(FragmentModule instance,
      Fragment fragment) {
    // A null navigator from the module throws a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideNavigator$app_release(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppNavigator get() {
    // The Fragment is fetched on every call, not captured when the factory is built.
    return provideNavigator$app_release(module, fragmentProvider.get());
  }
}
