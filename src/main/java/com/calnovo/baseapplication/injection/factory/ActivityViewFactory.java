/*
 * Lets the graph get a HomeNavigator in two ways: through an instance whose get() calls
 * AccessModule on every request, or through the static provideView proxy, which takes the module
 * directly. Both paths reject a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.home.presentation.view.activity.HomeNavigator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies HomeNavigator from AccessModule. It has no dependencies.
 */
public final class ActivityViewFactory implements Provider {
  private final AccessModule module;

  public ActivityViewFactory(AccessModule module) {
    this.module = module;
  }

  @Override
  public HomeNavigator get() {
    // Throws NullPointerException with the message below if provideView returns null, so null
    // never reaches the injection site.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityViewFactory create(AccessModule module) {
    return new ActivityViewFactory(module);
  }

  /** Proxies {@link AccessModule#provideView}. */
  public static HomeNavigator provideView(AccessModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
