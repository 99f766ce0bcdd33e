/*
 * Builds the presenter for ThirdPartyLibrariesActivity and hands it over through inject().
 * initialize() chains the providers: an adapter reads the license repository from the application
 * component, a memoized interactor is built from that adapter and the module, and a memoized
 * presenter is built from the interactor, the module and a dispatchers adapter. DoubleCheck defers
 * creating the interactor and presenter until their first get(), which happens on the first
 * inject(). Later injects on the same component reuse both objects.
 */
package com.calnovo.baseapplication.injection.component;

import app.coroutine.CoroutineDispatchers;
import com.calnovo.baseapplication.autodelete.ThirdPartyLicenseInteractor;
import com.calnovo.baseapplication.domain2.ThirdPartyLicensesProvider;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.ThirdPartyLicenseInteractorFactory;
import com.calnovo.baseapplication.injection.factory.ThirdPartyLicenseModule;
import com.calnovo.baseapplication.injection.factory.ThirdPartyLicensePresenterFactory;
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity;
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesMembersInjector;
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThirdPartyLicenseComponentImpl implements ThirdPartyLibrariesComponent {
    /**
     * Not memoized: each get() goes back to the application component, so any reuse of the
     * repository depends on that component alone.
     */
    private Provider<ThirdPartyLicensesProvider> thirdPartyLicenseRepositoryProvider;

    /**
     * Memoized per component instance and built from the module plus the repository adapter
     * assigned just before it.
     */
    private Provider<ThirdPartyLicenseInteractor> provideThirdPartyLicenseInteractorProvider;

    private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

    /**
     * Memoized, so injecting two activities with one component gives both the same presenter
     * object. Each component instance holds its own presenter.
     */
    private Provider<ThirdPartyLibrariesPresenter> provideThirdPartyLicensePresenterProvider;

    private ThirdPartyLicenseComponentImpl(ThirdPartyLicenseModule thirdPartyLicenseModuleParam,
            ApplicationComponent applicationComponent) {

        initialize(thirdPartyLicenseModuleParam, applicationComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The repository adapter is assigned before the interactor factory, and both the interactor
     * and dispatchers providers before the presenter factory. Each factory receives those fields
     * as arguments at the moment it is created.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ThirdPartyLicenseModule thirdPartyLicenseModuleParam,
            final ApplicationComponent applicationComponent) {
        this.thirdPartyLicenseRepositoryProvider = new ThirdPartyLicenseRepositoryProvider(
                applicationComponent);
        this.provideThirdPartyLicenseInteractorProvider = DoubleCheck
                .provider(ThirdPartyLicenseInteractorFactory.create(thirdPartyLicenseModuleParam,
                        thirdPartyLicenseRepositoryProvider));

        this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(
                applicationComponent);
        this.provideThirdPartyLicensePresenterProvider =
                DoubleCheck.provider(ThirdPartyLicensePresenterFactory.create(
                        thirdPartyLicenseModuleParam,
                        provideThirdPartyLicenseInteractorProvider,
                        provideCoroutineDispatchersProvider));
    }

    private ThirdPartyLibrariesActivity injectThirdPartyLibrariesActivity(
            ThirdPartyLibrariesActivity instance) {
        // This get() constructs the interactor and presenter on the first inject and returns the
        // cached presenter afterwards.
        ThirdPartyLibrariesMembersInjector.injectPresenter(instance,
                provideThirdPartyLicensePresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(ThirdPartyLibrariesActivity activity) {
        injectThirdPartyLibrariesActivity(activity);
    }

    /**
     * A static nested class holding only the application component, so it keeps no reference to
     * this component. A null repository from the application component throws NullPointerException
     * with the given message when get() is called.
     */
    private static class ThirdPartyLicenseRepositoryProvider
            implements Provider<ThirdPartyLicensesProvider> {
        private final ApplicationComponent applicationComponent;

        ThirdPartyLicenseRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ThirdPartyLicensesProvider get() {
            return Preconditions.checkNotNull(applicationComponent.thirdPartyLicenseRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Follows the same adapter pattern for the dispatchers. It is not memoized either, so every
     * get() asks the application component again.
     */
    private static class CoroutineDispatchersProvider implements
            Provider<CoroutineDispatchers> {
        private final ApplicationComponent applicationComponent;

        CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public CoroutineDispatchers get() {
            return Preconditions.checkNotNull(applicationComponent.provideCoroutineDispatchers(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private ThirdPartyLicenseModule thirdPartyLicenseModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Both requirements are checked in order, module first, and either one missing throws
         * IllegalStateException. A component can therefore never exist without them.
         */
        public ThirdPartyLibrariesComponent build() {
            Preconditions.checkBuilderRequirement(thirdPartyLicenseModule,
                    ThirdPartyLicenseModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new ThirdPartyLicenseComponentImpl(thirdPartyLicenseModule, applicationComponent);
        }

        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder thirdPartyLicenseModule(
                ThirdPartyLicenseModule thirdPartyLicenseModule) {
            this.thirdPartyLicenseModule = Preconditions.checkNotNull(thirdPartyLicenseModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
