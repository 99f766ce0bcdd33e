/*
 * Wires a HomeRefreshService with its two dependencies. The builder collects a HomeNetworkModule
 * and an ApplicationComponent, the constructor turns the module into a memoized connectivity
 * receiver provider, and inject() fills the service's fields. The receiver comes from the module
 * and is created once per component instance, while the archive interactor is fetched from the
 * application component on every inject. The builder is the only way to obtain an instance, so
 * build() must succeed before inject() can be called.
 */
package com.calnovo.baseapplication.injection.component;

import app.connectivity.ConnectivityReceiver;
import com.calnovo.baseapplication.home.domain.service.HomeRefreshService;
import com.calnovo.baseapplication.home.domain.service.HomeRefreshServiceMembersInjector;
import com.calnovo.baseapplication.injection.factory.HomeNetworkChangeReceiverFactory;
import com.calnovo.baseapplication.injection.factory.HomeNetworkModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeRefreshComponentImpl implements HomeRefreshServiceComponent {
    /**
     * Wrapped in DoubleCheck, so the first get() asks the module's factory and every later call
     * returns that same receiver; two inject() calls on one component share it.
     */
    private Provider<ConnectivityReceiver> provideHomeNetworkChangeReceiverProvider;
    private final ApplicationComponent applicationComponent;

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeNetworkModule homeRefreshServiceModuleParam,
            final ApplicationComponent applicationComponent) {
        this.provideHomeNetworkChangeReceiverProvider =
                DoubleCheck.provider(HomeNetworkChangeReceiverFactory.create(
                        homeRefreshServiceModuleParam));
    }

    /**
     * Fields are set through the members injector, receiver first. A null archive interactor from
     * the application component throws NullPointerException here, after the receiver has already
     * been set.
     */
    private HomeRefreshService injectHomeRefreshService(
            HomeRefreshService instance) {
        HomeRefreshServiceMembersInjector.injectNetworkChangeReceiver(instance,
                provideHomeNetworkChangeReceiverProvider.get());
        HomeRefreshServiceMembersInjector.injectArchiveInteractor(instance,
                Preconditions.checkNotNull(applicationComponent.archiveInteractor(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(HomeRefreshService service) {
        injectHomeRefreshService(service);
    }

    private HomeRefreshComponentImpl(HomeNetworkModule homeRefreshServiceModuleParam,
            ApplicationComponent applicationComponent) {
        // This must be assigned in the constructor because the field is final;
        // injectHomeRefreshService reads it on every call.
        this.applicationComponent = applicationComponent;

        initialize(homeRefreshServiceModuleParam, applicationComponent);
    }

    public static final class Builder {
        private HomeNetworkModule homeRefreshServiceModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the first unset dependency, checking the module
         * first. A builder given only the application component therefore fails on
         * HomeNetworkModule.
         */
        public HomeRefreshServiceComponent build() {
            Preconditions.checkBuilderRequirement(homeRefreshServiceModule,
                    HomeNetworkModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new HomeRefreshComponentImpl(homeRefreshServiceModule, applicationComponent);
        }

        public Builder homeRefreshServiceModule(
                HomeNetworkModule homeRefreshServiceModule) {
            this.homeRefreshServiceModule = Preconditions.checkNotNull(
                    homeRefreshServiceModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
