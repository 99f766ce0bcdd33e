/*
 * Wires the dependencies for an IssueMoreInfoActivity and injects its presenter. A Builder
 * collects three required inputs, the constructor runs initialize once to build a chain of Dagger
 * providers, and inject pulls the presenter from the end of that chain. The activity and navigator
 * come from the activity module, and the event tracker comes from the application component. Both
 * feed the profile tracker and the presenter, which are built from the issue module. Scoped
 * providers cache their first result, so one component hands the same presenter to every activity
 * it injects.
 */
package com.calnovo.baseapplication.injection.component;

import android.app.Activity;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.AnalyticsInteractorFactory;
import com.calnovo.baseapplication.injection.factory.IssueMoreInfoModule;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.injection.factory.PresenterFactory;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssueMoreInfoActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.IssueMoreInfoActivityMembersInjector;
import com.calnovo.baseapplication.domain.IssueProfileTracker;
import com.calnovo.baseapplication.magazine.contract.IssueCategoryTracker;
import com.calnovo.baseapplication.navigation.AppNavigator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueMoreInfoComponentImpl implements IssueMoreInfoComponent {
  private Provider<Activity> activityProvider;

  private Provider<AppNavigator> navigatorProvider;

  private Provider<IssueProfileTracker> issueProfileTrackerProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<IssueCategoryTracker> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from ones assigned above it, so moving a line would
   * hand a still-null provider field to a factory.
   */
  private void initialize(final ActivityModule activityModule,
      final IssueMoreInfoModule issueMoreInfoModule, final ApplicationComponent applicationComponent) {
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModule, activityProvider));
    // This one is not wrapped in DoubleCheck, so each get asks the application component afresh
    // rather than returning a cached result.
    this.eventTrackerProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponent);
    this.issueProfileTrackerProvider = DoubleCheck.provider(AnalyticsInteractorFactory.create(issueMoreInfoModule, eventTrackerProvider));
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(issueMoreInfoModule, navigatorProvider, issueProfileTrackerProvider));
  }

  private IssueMoreInfoActivity injectIssueMoreInfoActivity(IssueMoreInfoActivity instance) {
    // The first get on the scoped provider builds the presenter, and later gets return that same
    // instance.
    IssueMoreInfoActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(IssueMoreInfoActivity activity) {
    injectIssueMoreInfoActivity(activity);
  }

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked that no input is missing.
   */
  private IssueMoreInfoComponentImpl(ActivityModule activityModuleParam,
      IssueMoreInfoModule issueMoreInfoModuleParam, ApplicationComponent applicationComponentParam) {
    initialize(activityModuleParam, issueMoreInfoModuleParam, applicationComponentParam);
  }

  private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      // Throws NullPointerException with this message if the application component yields null, so
      // a missing repository fails at injection time instead of later.
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private IssueMoreInfoModule issueMoreInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A null argument is rejected here with a NullPointerException, and calling a setter again
     * replaces the earlier value.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder issueMoreInfoModule(IssueMoreInfoModule issueMoreInfoModule) {
      this.issueMoreInfoModule = Preconditions.checkNotNull(issueMoreInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for the first unset input, checked in this order. Each call
     * builds a new component with its own provider caches.
     */
    public IssueMoreInfoComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(issueMoreInfoModule, IssueMoreInfoModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new IssueMoreInfoComponentImpl(activityModule, issueMoreInfoModule, applicationComponent);
    }
  }
}
