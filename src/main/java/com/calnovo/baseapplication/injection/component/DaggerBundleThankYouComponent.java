/*
 * Builds the dependency graph for the bundle thank-you activity and hands the activity one
 * presenter. The Builder collects two modules and the ApplicationComponent, and build() checks
 * that all three are set. The private constructor then runs initialize, which wires lazy providers
 * in dependency order: activity, then navigator, then two application-level lookups, then the
 * presenter that uses them. inject() pulls the presenter and writes it into the activity. Each
 * DoubleCheck-wrapped provider creates its object at most once per component instance, so one
 * component gives the same presenter to every activity it injects.
 */
package com.calnovo.baseapplication.injection.component;

import com.calnovo.baseapplication.magazine.contract.PurchaseView;
import dagger.internal.DoubleCheck;

import android.app.Activity;

import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.BundleModule;
import com.calnovo.baseapplication.injection.factory.BundlePresenterFactory;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.issue.presentation.view.activity.BundleThankYouActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.BundleThankYouActivityMembersInjector;
import com.calnovo.baseapplication.navigation.AppNavigator;
import app.paywall.config.resources.ResourceProvider;
import com.calnovo.analytics.domain.repository.EventTracker;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for BundleThankYouActivity. The Activity and the navigator come from ActivityModule,
 * the presenter from BundleModule, and the analytics and resources from ApplicationComponent.
 */
public final class DaggerBundleThankYouComponent implements BundleThankYouComponent {
  /**
   * Memoized holder for the presenter. Its first get() builds the presenter from the navigator,
   * analytics and resource providers, and later calls return that same object.
   */
  private Provider<PurchaseView> provideBundlePresenter$app_releaseProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  private Provider<Activity> activity$app_releaseProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<AppNavigator> provideNavigator$app_releaseProvider;

  /**
   * Entry point for creating this component. The returned Builder must receive all three
   * dependencies before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ActivityModule activityModule,
      final BundleModule bundleThankYouModule,
      final ApplicationComponent applicationComponent) {
    // The activity provider is assigned first because the navigator factory on the next line
    // receives this field's current value. Swapping the two lines would pass null into that
    // factory.
    this.activity$app_releaseProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
    this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory.create(activityModule, activity$app_releaseProvider));
    // These two are plain delegating providers, not wrapped in DoubleCheck, so each get() asks
    // ApplicationComponent again.
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponent);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponent);
    // Assigned last because it reads all four provider fields above. Nothing is constructed here;
    // the presenter, navigator and activity chain is resolved only on the first get().
    this.provideBundlePresenter$app_releaseProvider = DoubleCheck.provider(BundlePresenterFactory.create(bundleThankYouModule, provideNavigator$app_releaseProvider, calnovoAnalyticsRepositoryProvider, resourcesRepositoryProvider));
  }

  private BundleThankYouActivity injectBundleThankYouActivity(
      BundleThankYouActivity instance) {
    // The first inject call triggers construction of the presenter and its whole dependency chain.
    // Later calls on the same component reuse that instance.
    BundleThankYouActivityMembersInjector.injectPresenter(instance, provideBundlePresenter$app_releaseProvider.get());
    return instance;
  }

  @Override
  public void inject(BundleThankYouActivity activity) {
    injectBundleThankYouActivity(activity);
  }

  /**
   * Private, so construction goes through Builder.build(), which has already confirmed the three
   * arguments are non-null.
   */
  private DaggerBundleThankYouComponent(ActivityModule activityModule,
      BundleModule bundleThankYouModule, ApplicationComponent applicationComponent) {
    initialize(activityModule, bundleThankYouModule, applicationComponent);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BundleModule bundleThankYouModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument is rejected here with NullPointerException at the call site, rather than
      // later inside build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder bundleThankYouModule(BundleModule bundleThankYouModule) {
      this.bundleThankYouModule = Preconditions.checkNotNull(bundleThankYouModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BundleThankYouComponent build() {
      // Each check throws IllegalStateException naming the missing class if its setter was never
      // called. For example, omitting bundleThankYouModule fails on the second check, before any
      // provider is wired.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(bundleThankYouModule, BundleModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBundleThankYouComponent(activityModule, bundleThankYouModule, applicationComponent);
    }
  }

  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      // Fetched again on every get(). A null return becomes a NullPointerException with the
      // message below instead of being injected.
      ResourceProvider provided = applicationComponent.resourcesRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      // Same pattern as the resource lookup: the analytics tracker comes from ApplicationComponent
      // each time and is never stored here.
      EventTracker provided = applicationComponent.calnovoAnalyticsRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }
}
