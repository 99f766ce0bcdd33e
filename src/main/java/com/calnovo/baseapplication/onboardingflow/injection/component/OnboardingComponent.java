/*
 * Wires OnboardingActivity from an ActivityModule and an ApplicationComponent. The Builder
 * collects both and rejects null or missing values, then the constructor keeps the application
 * component and sets up two memoized providers: an Activity, and an AppNavigator built from it.
 * inject sets the activity's mapper, interactor and navigator. The mapper and interactor are new
 * on each call, while the navigator is one instance per component. The interactor's four parts
 * come from the application component, each checked against null.
 */
package com.calnovo.baseapplication.onboardingflow.injection.component;

import android.app.Activity;

import com.calnovo.baseapplication.injection.component.ApplicationComponent;
import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivity;
import com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivityMembersInjector;
import com.calnovo.baseapplication.onboarding.data.OnboardingInteractor;
import com.calnovo.baseapplication.onboarding.mapper.OnboardingMapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingComponent implements OnboardingInjector {
    /**
     * Wrapped in DoubleCheck, so one Activity is made per component and the navigator provider
     * sees that same instance.
     */
    private Provider<Activity> activity$app_releaseProvider;
    private Provider<AppNavigator> provideNavigator$app_releaseProvider;
    private final ApplicationComponent applicationComponent;

    private OnboardingComponent(ActivityModule activityModule, ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        // This must run before any inject call, because injectOnboardingActivity reads
        // provideNavigator$app_releaseProvider, which stays null until initialize sets it.
        initialize(activityModule, applicationComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new interactor on every call from four application-level repositories; a null from
     * any of them throws NullPointerException with the given message instead of passing null on.
     */
    private OnboardingInteractor getOnboardingInteractor() {
        return new OnboardingInteractor(
                Preconditions.checkNotNull(applicationComponent.userManagerRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.configurationRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.resourcesRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(ActivityModule activityModule, ApplicationComponent applicationComponent) {
        this.activity$app_releaseProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
        // The navigator factory takes the activity provider, so that field has to be assigned
        // first.
        this.provideNavigator$app_releaseProvider =
                DoubleCheck.provider(NavigatorFactory.create(activityModule, activity$app_releaseProvider));
    }

    @Override
    public void inject(OnboardingActivity activity) {
        injectOnboardingActivity(activity);
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
        OnboardingActivityMembersInjector.injectMapper(instance, new OnboardingMapper());
        OnboardingActivityMembersInjector.injectInteractor(instance, getOnboardingInteractor());
        // Repeated inject calls on one component reuse the same navigator because of the
        // DoubleCheck wrapping.
        OnboardingActivityMembersInjector.injectNavigator(instance, provideNavigator$app_releaseProvider.get());
        return instance;
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            // Null is refused here at once, so build only has to catch a setter that was never
            // called.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public OnboardingInjector build() {
            // Either check throws IllegalStateException naming the missing class if its setter was
            // skipped.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new OnboardingComponent(activityModule, applicationComponent);
        }
    }
}
