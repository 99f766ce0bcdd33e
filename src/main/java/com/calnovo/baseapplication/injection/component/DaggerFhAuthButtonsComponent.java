/*
 * Wires presenters for two Facebook sign-in views from an ActivityModule, an optional FhAuthModule
 * and an ApplicationComponent. build() checks the required inputs and defaults the auth module.
 * initialize() chains a cached Activity provider into a cached navigator provider, which both
 * presenter providers share along with an EventTracker from the application component. Each inject
 * overload fetches one presenter and stores it in the view, so every view injected through one
 * component receives the same presenter of its kind.
 */
package com.calnovo.baseapplication.injection.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.app.Activity;

import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.FHAuthSignInPresenterFactory;
import com.calnovo.baseapplication.injection.factory.FHAuthSignUpPresenterFactory;
import com.calnovo.baseapplication.injection.factory.FhAuthModule;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookPartialSignInView;
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookSignInView;
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookSignInPresenter;
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookPartialSignInPresenter;
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookSignInViewMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookPartialSignInViewMembersInjector;
import com.calnovo.analytics.domain.repository.EventTracker;
import app.paywall.config.ConfigurationRepository;

import javax.inject.Provider;

/**
 * All fields are assigned once in initialize, and only the two presenter providers are read
 * afterwards.
 */
public final class DaggerFhAuthButtonsComponent implements UserProfileCustomViewComponent {
    private Provider<Activity> activity$app_releaseProvider;
    private Provider<ConfigurationRepository> configurationRepositoryProvider;
    private Provider<FacebookSignInPresenter> provideFHAuthSignInPresenter$app_releaseProvider;
    private Provider<FacebookPartialSignInPresenter> provideFHAuthSignUpPresenter$app_releaseProvider;
    private Provider<AppNavigator> provideNavigator$app_releaseProvider;
    private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

    /**
     * Reached only through Builder.build().
     */
    private DaggerFhAuthButtonsComponent(ActivityModule activityModule, FhAuthModule fhAuthModule, ApplicationComponent applicationComponent) {
        initialize(activityModule, fhAuthModule, applicationComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The setters reject null immediately. fHAuthActionsModule is the only input that may be left
     * unset.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private ApplicationComponent applicationComponent;
        private FhAuthModule fHAuthActionsModule;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            Preconditions.checkNotNull(applicationComponent);
            this.applicationComponent = applicationComponent;
            return this;
        }

        public Builder fHAuthActionsModule(FhAuthModule fHAuthActionsModule) {
            Preconditions.checkNotNull(fHAuthActionsModule);
            this.fHAuthActionsModule = fHAuthActionsModule;
            return this;
        }

        /**
         * A missing ActivityModule or ApplicationComponent throws IllegalStateException. A missing
         * FhAuthModule is replaced by a new default instance, which is stored in the builder, so a
         * second build() reuses that same module object.
         */
        public UserProfileCustomViewComponent build() {
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            if (this.fHAuthActionsModule == null) {
                this.fHAuthActionsModule = new FhAuthModule();
            }
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DaggerFhAuthButtonsComponent(this.activityModule, this.fHAuthActionsModule, this.applicationComponent);
        }
    }

    /**
     * Order matters because each factory captures the provider objects at create time. The
     * Activity provider must exist before NavigatorFactory takes it, and the navigator provider
     * must exist before either presenter factory.
     */
    private void initialize(ActivityModule activityModule, FhAuthModule fhAuthModule, ApplicationComponent applicationComponent) {
        // DoubleCheck caches the Activity from the module, so the navigator is built from one
        // Activity instance per component.
        Provider<Activity> activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
        this.activity$app_releaseProvider = activityProvider;
        this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory.create(activityModule, activityProvider));
        // Nothing is cached here, so each get() goes back to the application component. Both
        // presenter factories take this same provider.
        CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponent);
        this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
        // The sign-up presenter needs only the navigator and analytics. The sign-in presenter
        // below also takes the configuration repository.
        this.provideFHAuthSignUpPresenter$app_releaseProvider = DoubleCheck.provider(FHAuthSignUpPresenterFactory.create(fhAuthModule, this.provideNavigator$app_releaseProvider, calnovoAnalyticsRepositoryProvider));
        ConfigurationRepositoryProvider configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponent);
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.provideFHAuthSignInPresenter$app_releaseProvider = DoubleCheck.provider(FHAuthSignInPresenterFactory.create(fhAuthModule, this.provideNavigator$app_releaseProvider, configurationRepositoryProvider, this.calnovoAnalyticsRepositoryProvider));
    }

    /**
     * This overload handles the full sign-in view.
     */
    @Override // com.calnovo.baseapplication.injection.component.UserProfileCustomViewComponent
    public void inject(FacebookSignInView facebookSignInView) {
        injectFHSignInButton(facebookSignInView);
    }

    /**
     * The presenter is requested from its provider at each inject call and stored through
     * FacebookSignInViewMembersInjector.
     */
    private FacebookSignInView injectFHSignInButton(FacebookSignInView facebookSignInView) {
        // The first get() creates the sign-in presenter, and later calls return that cached
        // instance.
        FacebookSignInViewMembersInjector.injectPresenter(facebookSignInView, this.provideFHAuthSignInPresenter$app_releaseProvider.get());
        return facebookSignInView;
    }

    /**
     * Java picks this overload or the one above by the static type of the argument.
     */
    @Override // com.calnovo.baseapplication.injection.component.UserProfileCustomViewComponent
    public void inject(FacebookPartialSignInView facebookPartialSignInView) {
        injectFHSignUpButton(facebookPartialSignInView);
    }

    /**
     * The sign-up view takes its presenter through FacebookPartialSignInViewMembersInjector, from the sign-up
     * presenter provider.
     */
    private FacebookPartialSignInView injectFHSignUpButton(FacebookPartialSignInView facebookPartialSignInView) {
        // This presenter is cached separately from the sign-in one, so the two views never share a
        // presenter.
        FacebookPartialSignInViewMembersInjector.injectPresenter(facebookPartialSignInView, this.provideFHAuthSignUpPresenter$app_releaseProvider.get());
        return facebookPartialSignInView;
    }

    /**
     * Wraps configurationRepository(). get() throws NullPointerException with the given message if
     * the component returns null, and caches nothing. Only the sign-in presenter factory uses it.
     */
    private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
        private final ApplicationComponent applicationComponent;

        ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override // javax.inject.Provider
        public ConfigurationRepository get() {
            ConfigurationRepository configurationRepository = this.applicationComponent.configurationRepository();
            Preconditions.checkNotNull(configurationRepository, "Cannot return null from a non-@Nullable component method");
            return configurationRepository;
        }
    }

    /**
     * The same null-rejecting adapter, here for calnovoAnalyticsRepository(). It feeds both
     * presenter factories.
     */
    private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
        private final ApplicationComponent applicationComponent;

        CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override // javax.inject.Provider
        public EventTracker get() {
            EventTracker eventTracker = this.applicationComponent.calnovoAnalyticsRepository();
            Preconditions.checkNotNull(eventTracker, "Cannot return null from a non-@Nullable component method");
            return eventTracker;
        }
    }
}
