/*
 * Supplies a FollowTracker built by IssueListModule from an EventTracker. get() reads the tracker
 * provider once per call and passes it with the module to the static method. That method calls the
 * module and throws a NullPointerException if the module returns null, and no tracker is kept
 * between calls.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.analytics.follow.FollowTracker;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FollowItemTrackerFactory implements Provider<FollowTracker> {
  /**
   * The tracker comes from IssueListModule, so any change to provideFollowItemTracker's parameters
   * has to be matched in the static method below.
   */
  private final IssueListModule module;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  public FollowItemTrackerFactory(IssueListModule module,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  public static FollowItemTrackerFactory create(IssueListModule module,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    return new FollowItemTrackerFactory(module, calnovoAnalyticsRepositoryProvider);
  }

  public static FollowTracker provideFollowItemTracker(IssueListModule instance,
      EventTracker calnovoAnalyticsRepository) {
    return Preconditions.checkNotNull(instance.provideFollowItemTracker(calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FollowTracker get() {
    return provideFollowItemTracker(module, calnovoAnalyticsRepositoryProvider.get());
  }
}
