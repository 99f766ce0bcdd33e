/*
 * Supplies TocListActivity with its table-of-contents presenter, whose dependencies come from
 * three sources. The TocListModule provides the view, presenter and TOC interactor; the
 * ActivityModule provides the review, shortcuts and SDK interactors and the shortcuts repository;
 * the ApplicationComponent is reached through small adapter providers. initialize() assigns every
 * provider field once, in dependency order, and inject() asks the presenter provider for its
 * instance. Providers wrapped in DoubleCheck build their object on the first get() and reuse it
 * for this component's life, while the adapters query the application component on every call.
 */
package com.calnovo.baseapplication.injection.component;

import com.calnovo.baseapplication.environment.IssueReader;
import app.coroutine.CoroutineDispatchers;
import app.library.store.LibraryIssueStore;
import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;
import analytics.tracking.AnalyticsTracker;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory;
import com.calnovo.baseapplication.injection.factory.TocListInteractorFactory;
import com.calnovo.baseapplication.injection.factory.TocListModule;
import com.calnovo.baseapplication.injection.factory.TocListPresenterFactory;
import com.calnovo.baseapplication.injection.factory.ViewFactory4;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory;
import com.calnovo.baseapplication.issue.domain.toc.TocListInteractor;
import com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivity;
import com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivityMembersInjector;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.magazine.contract.TocListView;
import com.calnovo.baseapplication.magazine.contract.TocPresenter2;
import com.calnovo.baseapplication.core.domain.CalnovoSdkInteractor;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TocListComponentImpl implements TocListComponent {
    /**
     * An adapter over recommendationsRepository(), typed as AnalyticsTracker. Like every field not
     * wrapped in DoubleCheck in initialize(), it caches nothing here.
     */
    private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

    private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

    private Provider<ResourceProvider> resourcesRepositoryProvider;

    private Provider<ConfigurationRepository> configurationRepositoryProvider;

    private Provider<ComponentApplication> appProvider;

    /**
     * Memoized and created from the ActivityModule with the application object from appProvider.
     * It is consumed only by the launcher shortcuts interactor provider.
     */
    private Provider<ShortcutsRepository> provideLauncherShortcutsRepository$app_releaseProvider;

    private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

    private Provider<ConnectivityRepository> connectivityRepositoryProvider;

    private Provider<AccessApi> entitlementApiRepositoryProvider;

    private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

    private Provider<UserPreferences> userManagerRepositoryProvider;

    /**
     * The memoized SDK interactor, typed as IssueReader. It takes the most inputs in this graph
     * and is consumed only by the presenter provider.
     */
    private Provider<IssueReader> provideCalnovoSdkInteractor$app_releaseProvider;

    private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

    private Provider<ShortcutsManager> provideLauncherShortcutsInteractor$app_releaseProvider;

    private Provider<ReaderService> calnovoSdkRepositoryProvider;

    /**
     * Shared by the SDK interactor and the presenter. Because it is an adapter, each consumer gets
     * whatever the application component returns at that moment.
     */
    private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

    /**
     * The memoized view from TocListModule, so the presenter receives a single view object for
     * this component.
     */
    private Provider<TocListView> provideViewProvider;

    /**
     * The top of the graph. injectTocListActivity is its only reader, so that method's first get()
     * is when the presenter is created.
     */
    private Provider<TocPresenter2> provideTocListPresenter$app_releaseProvider;

    private Provider<ReviewDialogHost> providePlayStoreReviewInteractor$app_releaseProvider;

    /**
     * A memoized interactor built from the module and the database, backend and analytics
     * adapters. It is consumed only by the presenter provider.
     */
    private Provider<TocListInteractor> provideTocListInteractor$app_releaseProvider;

    /**
     * Private, so the builder is the only caller, and it does so only after checking that all
     * three inputs are non-null; initialize() therefore never receives a null module.
     */
    private TocListComponentImpl(ActivityModule activityModuleParam,
            TocListModule tocListModuleParam, ApplicationComponent applicationComponent) {

        initialize(activityModuleParam, tocListModuleParam, applicationComponent);
    }

    /**
     * Each call returns a fresh builder. Components built from separate builders share nothing
     * except what the application component itself shares.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order follows dependencies. A factory copies the provider references it is given,
     * so every provider passed in must already be non-null. For example, the Calnovo SDK interactor
     * needs the play store review and launcher shortcuts interactors, the four repository
     * providers, and the dispatcher and resource providers. All of them are assigned above it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
            final TocListModule tocListModuleParam,
            final ApplicationComponent applicationComponent) {
        // The view provider depends only on the module, so it can come first; nothing else reads
        // it until the presenter factory.
        this.provideViewProvider = DoubleCheck.provider(
                ViewFactory4.create(
                        tocListModuleParam));
        this.newsstandsDatabaseRepositoryProvider =
                new NewsstandsDatabaseRepositoryProvider(applicationComponent);
        this.newsstandsBackendRepositoryProvider =
                new NewsstandsBackendRepositoryProvider(applicationComponent);
        this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(
                applicationComponent);
        // Its three adapter inputs (database, backend and analytics) are assigned in the three
        // preceding statements.
        this.provideTocListInteractor$app_releaseProvider =
                DoubleCheck.provider(
                        TocListInteractorFactory.create(
                                tocListModuleParam, newsstandsDatabaseRepositoryProvider,
                                newsstandsBackendRepositoryProvider,
                                calnovoAnalyticsRepositoryProvider));
        this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(applicationComponent);
        this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(
                applicationComponent);
        this.userManagerRepositoryProvider =
                new UserManagerRepositoryProvider(applicationComponent);
        this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(
                applicationComponent);
        // The review interactor takes the ActivityModule and the user manager adapter. That same
        // adapter is passed to the SDK interactor below, so both read user preferences through the
        // same application component accessor.
        this.providePlayStoreReviewInteractor$app_releaseProvider =
                DoubleCheck.provider(
                        PlayStoreReviewInteractorFactory.create(
                                activityModuleParam,
                                userManagerRepositoryProvider));
        // appProvider is needed only by the shortcuts repository, and that repository is the
        // shortcuts interactor's only provider input besides the module. The chain runs from the
        // application to the repository to the interactor.
        this.appProvider = new AppProvider(applicationComponent);
        this.provideLauncherShortcutsRepository$app_releaseProvider =
                DoubleCheck.provider(
                        LauncherShortcutsRepositoryFactory.create(activityModuleParam, appProvider));
        this.provideLauncherShortcutsInteractor$app_releaseProvider =
                DoubleCheck.provider(
                        LauncherShortcutsInteractorFactory.create(
                                activityModuleParam,
                                provideLauncherShortcutsRepository$app_releaseProvider));
        // Every adapter assigned from here down to the SDK interactor is passed to it. The
        // dispatchers and resources adapters are also reused by the presenter.
        this.configurationRepositoryProvider =
                new ConfigurationRepositoryProvider(applicationComponent);
        this.sharingConfigurationRepositoryProvider =
                new SharingConfigurationRepositoryProvider(applicationComponent);
        this.recommendationsRepositoryProvider =
                new RecommendationsRepositoryProvider(applicationComponent);
        this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(
                applicationComponent);
        this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponent);
        // Receives the ActivityModule and eleven providers, two of them memoized interactors. The
        // review and shortcuts interactors it gets are therefore the single instances this
        // component holds.
        this.provideCalnovoSdkInteractor$app_releaseProvider =
                DoubleCheck.provider(
                        CalnovoSdkInteractorFactory.create(
                                activityModuleParam, calnovoSdkRepositoryProvider,
                                entitlementApiRepositoryProvider, userManagerRepositoryProvider,
                                connectivityRepositoryProvider,
                                providePlayStoreReviewInteractor$app_releaseProvider,
                                provideLauncherShortcutsInteractor$app_releaseProvider,
                                configurationRepositoryProvider,
                                sharingConfigurationRepositoryProvider,
                                recommendationsRepositoryProvider,
                                provideCoroutineDispatchersProvider,
                                resourcesRepositoryProvider));
        // Assigned last because it consumes the view, the TOC interactor and the SDK interactor,
        // plus the shared dispatchers and resources adapters.
        this.provideTocListPresenter$app_releaseProvider =
                DoubleCheck.provider(
                        TocListPresenterFactory.create(
                                tocListModuleParam, provideViewProvider,
                                provideTocListInteractor$app_releaseProvider,
                                provideCalnovoSdkInteractor$app_releaseProvider,
                                provideCoroutineDispatchersProvider,
                                resourcesRepositoryProvider));
    }

    /**
     * This is the only get() this class calls itself. The adapters' null checks run only when
     * their get() is reached, so a missing application-level dependency is reported during an
     * inject, not by build().
     */
    private TocListActivity injectTocListActivity(TocListActivity instance) {
        TocListActivityMembersInjector.injectPresenter(instance,
                provideTocListPresenter$app_releaseProvider.get());
        return instance;
    }

    @Override
    public void inject(TocListActivity activity) {
        // Calling inject on two activities with one component gives both the same presenter,
        // because the presenter provider is memoized.
        injectTocListActivity(activity);
    }

    /**
     * Each adapter below follows one pattern: a static nested class holding only the application
     * component, so it keeps no reference to this component. Its get() calls one accessor and
     * throws NullPointerException with the given message when that accessor returns null.
     */
    private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
        private final ApplicationComponent applicationComponent;

        ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ResourceProvider get() {
            return Preconditions.checkNotNull(applicationComponent.resourcesRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The same dispatchers adapter as in the license component, repeated here because each
     * component class keeps its own private adapters.
     */
    private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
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

    /**
     * Reads recommendationsRepository(), whose return type is AnalyticsTracker, and feeds only the
     * SDK interactor.
     */
    private static class RecommendationsRepositoryProvider implements Provider<AnalyticsTracker> {
        private final ApplicationComponent applicationComponent;

        RecommendationsRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AnalyticsTracker get() {
            return Preconditions.checkNotNull(applicationComponent.recommendationsRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SharingConfigurationRepositoryProvider implements
            Provider<OriginRepository> {
        private final ApplicationComponent applicationComponent;

        SharingConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public OriginRepository get() {
            return Preconditions.checkNotNull(applicationComponent.sharingConfigurationRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ConfigurationRepositoryProvider implements
            Provider<ConfigurationRepository> {
        private final ApplicationComponent applicationComponent;

        ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ConfigurationRepository get() {
            return Preconditions.checkNotNull(applicationComponent.configurationRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the application object, used only by the shortcuts repository factory.
     */
    private static class AppProvider implements Provider<ComponentApplication> {
        private final ApplicationComponent applicationComponent;

        AppProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ComponentApplication get() {
            return Preconditions.checkNotNull(applicationComponent.app(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ConnectivityRepositoryProvider implements
            Provider<ConnectivityRepository> {
        private final ApplicationComponent applicationComponent;

        ConnectivityRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ConnectivityRepository get() {
            return Preconditions.checkNotNull(applicationComponent.connectivityRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Besides dispatchers and resources, this is the only adapter passed to two factories: the
     * review interactor and the SDK interactor.
     */
    private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
        private final ApplicationComponent applicationComponent;

        UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UserPreferences get() {
            return Preconditions.checkNotNull(applicationComponent.userManagerRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class EntitlementApiRepositoryProvider implements Provider<AccessApi> {
        private final ApplicationComponent applicationComponent;

        EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AccessApi get() {
            return Preconditions.checkNotNull(applicationComponent.entitlementApiRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CalnovoSdkRepositoryProvider implements Provider<ReaderService> {
        private final ApplicationComponent applicationComponent;

        CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ReaderService get() {
            return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
        private final ApplicationComponent applicationComponent;

        CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public EventTracker get() {
            return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class NewsstandsBackendRepositoryProvider implements Provider<NewsstandApi> {
        private final ApplicationComponent applicationComponent;

        NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public NewsstandApi get() {
            return Preconditions.checkNotNull(applicationComponent.newsstandsBackendRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The database store adapter. Like the backend and analytics adapters, it is read only by the
     * TOC interactor factory.
     */
    private static class NewsstandsDatabaseRepositoryProvider implements
            Provider<LibraryIssueStore> {
        private final ApplicationComponent applicationComponent;

        NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public LibraryIssueStore get() {
            return Preconditions.checkNotNull(applicationComponent.newsstandsDatabaseRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fields start null and are filled by the setters. Each setter rejects null at once with
     * NullPointerException, and calling one twice keeps the last value.
     */
    public static final class Builder {
        private TocListModule tocListModule;

        private ActivityModule activityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Checks run in the order activity module, TOC module, application component. With only
         * the TOC module set, build() throws IllegalStateException for ActivityModule first. Each
         * build() returns a new component with its own memoized instances.
         */
        public TocListComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(tocListModule, TocListModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new TocListComponentImpl(activityModule, tocListModule, applicationComponent);
        }

        public Builder tocListModule(TocListModule tocListModule) {
            this.tocListModule = Preconditions.checkNotNull(tocListModule);
            return this;
        }

        /**
         * The module is stored because the review, shortcuts repository, shortcuts interactor and
         * SDK interactor factories all take it.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
