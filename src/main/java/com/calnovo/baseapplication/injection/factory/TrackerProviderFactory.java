/*
 * Supplies a LibraryAnalyticsTracker by passing the EventTracker from its single provider to
 * LibraryModule.providesTracker$app_release on every get(), throwing NullPointerException if the
 * module returns null. The static proxy does the same for an EventTracker the caller already
 * holds.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.analytics.library.LibraryAnalyticsTracker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerProviderFactory implements Provider {
  private final LibraryModule module;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  public TrackerProviderFactory(
      LibraryModule module, Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  @Override
  public LibraryAnalyticsTracker get() {
    // The EventTracker is resolved per call rather than at construction, so the factory keeps no
    // tracker of its own.
    return Preconditions.checkNotNull(
        module.providesTracker$app_release(calnovoAnalyticsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrackerProviderFactory create(
      LibraryModule module, Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    return new TrackerProviderFactory(module, calnovoAnalyticsRepositoryProvider);
  }

  /**
   * Proxies {@link LibraryModule#providesTracker$app_release(EventTracker)}.
   */
  public static LibraryAnalyticsTracker providesTracker$app_release(
      LibraryModule instance, EventTracker calnovoAnalyticsRepositoryProvider) {
    // Passes its argument straight through to the module; get() reaches the same module method
    // with the provider's value.
    return Preconditions.checkNotNull(
        instance.providesTracker$app_release(calnovoAnalyticsRepositoryProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
