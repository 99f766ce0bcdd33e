/*
 * Produces an IssueProfileTracker by fetching an EventTracker from its provider and passing it to
 * IssueMoreInfoModule.providesInteractor. get() does the fetching, and the static
 * providesInteractor adds a non-null check on the module's result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.domain.IssueProfileTracker;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsInteractorFactory implements Provider<IssueProfileTracker> {
  private final IssueMoreInfoModule module;

  private final Provider<EventTracker> calnovoAnalyticsRepositoyProvider;

  public AnalyticsInteractorFactory(IssueMoreInfoModule module,
      Provider<EventTracker> calnovoAnalyticsRepositoyProvider) {
    this.module = module;
    this.calnovoAnalyticsRepositoyProvider = calnovoAnalyticsRepositoyProvider;
  }

  public static AnalyticsInteractorFactory create(IssueMoreInfoModule module,
      Provider<EventTracker> calnovoAnalyticsRepositoyProvider) {
    return new AnalyticsInteractorFactory(module, calnovoAnalyticsRepositoyProvider);
  }

  public static IssueProfileTracker providesInteractor(IssueMoreInfoModule module,
      EventTracker calnovoAnalyticsRepositoy) {
    // A null return from the module throws a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(module.providesInteractor(calnovoAnalyticsRepositoy), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueProfileTracker get() {
    // Asks the provider on every call; this factory caches nothing.
    return providesInteractor(module, calnovoAnalyticsRepositoyProvider.get());
  }
}
