/*
 * Builds the objects a SearchStoriesFragment needs and hands it a SearchPresenter. Shared services
 * come from an ApplicationComponent, and per-screen objects come from a FragmentModule and a
 * SearchStoriesModule. A caller passes all three to the Builder, whose build() checks them and
 * runs the private constructor, which calls initialize() once to link the providers held in the
 * fields. initialize() only creates providers and fetches nothing; the first inject() asks the
 * presenter provider for its value, and that request runs the presenter factory with its search
 * interactor, navigator, analytics and Calnovo SDK interactor providers. Providers wrapped with
 * DoubleCheck keep one instance per component, while the nested classes forward each get() to the
 * application component and reject null results.
 */
package com.calnovo.baseapplication.injection.component;

import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import androidx.fragment.app.Fragment;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.FragmentFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory2;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory2;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.SearchStoriesModule;
import com.calnovo.baseapplication.injection.factory.PublicationsPresenterFactory2;
import com.calnovo.baseapplication.injection.factory.SearchInteractorFactory4;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.search.SearchPresenter;
import com.calnovo.baseapplication.search.SearchStoriesFragment;
import com.calnovo.baseapplication.search.ContentViewMembersInjector;
import com.calnovo.baseapplication.search.domain.SearchInteractor;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.launcher.domain.interactor.LauncherShortcutsInteractor;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.coroutine.CoroutineDispatchers;
import analytics.tracking.AnalyticsTracker;
import app.library.store.LibraryIssueStore;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build(), because the constructor is private, and
 * inject(SearchStoriesFragment) is the only interface method overridden here.
 */
public final class DaggerSearchStoriesComponent implements StoryItemComponent {
    /**
     * Every field below is assigned exactly once, inside initialize(). Each holds either a
     * DoubleCheck-wrapped factory, cached per component instance, or a forwarding provider that
     * calls the application component again on every get().
     */
    private Provider<ComponentApplication> appProvider;
    /**
     * The field is named for recommendations but holds an AnalyticsTracker provider, and its only
     * consumer is the Calnovo SDK interactor factory.
     */
    private Provider<AnalyticsTracker> recommendationsRepositoryProvider;
    private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;
    /**
     * Read only by the navigator factory, so the same fragment object from this component reaches
     * the navigator.
     */
    private Provider<Fragment> fragment$app_releaseProvider;
    private Provider<OriginRepository> sharingConfigurationRepositoryProvider;
    private Provider<ShortcutsRepository> provideLauncherShortcutsRepository$app_releaseProvider;
    private Provider<ResourceProvider> resourcesRepositoryProvider;
    private Provider<UserPreferences> userManagerRepositoryProvider;
    private Provider<SearchInteractor> provideSearchInteractorProvider;
    private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;
    private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;
    private Provider<ReaderService> calnovoSdkRepositoryProvider;
    private Provider<AccessApi> entitlementApiRepositoryProvider;
    private Provider<IssueReader> provideCalnovoSdkInteractor$app_releaseProvider;
    private Provider<ConnectivityRepository> connectivityRepositoryProvider;
    private Provider<SearchPresenter> providePublicationsPresenterProvider;
    private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;
    private Provider<ReviewDialogHost> providePlayStoreReviewInteractor$app_releaseProvider;
    /**
     * Passed only to the Calnovo SDK interactor factory, not to the presenter directly.
     */
    private Provider<ShortcutsManager> provideLauncherShortcutsInteractor$app_releaseProvider;
    private Provider<AppNavigator> provideNavigator$app_releaseProvider;
    private Provider<ConfigurationRepository> configurationRepositoryProvider;

    /**
     * Each call returns a new, empty Builder, so two builders never share inputs.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider must be assigned before the line that passes it to a factory, because create()
     * receives the field's value at that moment. A field still null there would be handed to the
     * factory as null instead of the provider.
     */
    private void initialize(final FragmentModule fragmentModuleParam,
            final SearchStoriesModule searchStoriesModuleParam,
            final ApplicationComponent applicationComponentParam) {
        // The three application-backed providers are created first because the search interactor
        // on the next line takes all three. They do not cache, so each get() queries the
        // application component anew.
        newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(applicationComponentParam);
        newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponentParam);
        configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponentParam);
        // DoubleCheck makes the interactor lazy and single per component. The first get() runs the
        // factory, and every later get() returns that same object.
        this.provideSearchInteractorProvider = DoubleCheck.provider(SearchInteractorFactory4.create(searchStoriesModuleParam, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, configurationRepositoryProvider));
        // Must precede the navigator factory on the next line, which is the only reader of this
        // provider.
        this.fragment$app_releaseProvider = DoubleCheck.provider(FragmentFactory.create(fragmentModuleParam));
        this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory2.create(fragmentModuleParam, this.fragment$app_releaseProvider));
        // These providers depend only on applicationComponentParam, so their order among
        // themselves is free as long as each comes before the factories that take it.
        this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponentParam);
        this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(applicationComponentParam);
        this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponentParam);
        this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponentParam);
        this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(applicationComponentParam);
        // The user manager provider was assigned just above and is reused here and again in the
        // Calnovo SDK interactor, so it must stay ahead of both.
        this.providePlayStoreReviewInteractor$app_releaseProvider = DoubleCheck.provider(PlayStoreReviewInteractorFactory2.create(fragmentModuleParam, this.userManagerRepositoryProvider));
        this.appProvider = new AppProvider(applicationComponentParam);
        // The app provider must be assigned first. The shortcuts repository feeds the shortcuts
        // interactor on the next line, which is later passed to the Calnovo SDK interactor.
        this.provideLauncherShortcutsRepository$app_releaseProvider = DoubleCheck.provider(LauncherShortcutsRepositoryFactory2.create(fragmentModuleParam, this.appProvider));
        this.provideLauncherShortcutsInteractor$app_releaseProvider = DoubleCheck.provider(LauncherShortcutsInteractorFactory2.create(fragmentModuleParam, this.provideLauncherShortcutsRepository$app_releaseProvider));
        // Sharing configuration and recommendations are read only by the Calnovo SDK interactor
        // below. Coroutine dispatchers and resources reach both that interactor and the presenter.
        this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryProvider(applicationComponentParam);
        this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(applicationComponentParam);
        this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponentParam);
        this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponentParam);
        // Besides the fragment module, eleven providers go in, in the argument order create()
        // expects. The configuration provider is the same object the search interactor received,
        // so both read through one forwarding provider.
        this.provideCalnovoSdkInteractor$app_releaseProvider = DoubleCheck.provider(CalnovoSdkInteractorFactory2.create(fragmentModuleParam, this.calnovoSdkRepositoryProvider, this.entitlementApiRepositoryProvider, this.userManagerRepositoryProvider, this.connectivityRepositoryProvider, this.providePlayStoreReviewInteractor$app_releaseProvider, this.provideLauncherShortcutsInteractor$app_releaseProvider, this.configurationRepositoryProvider, this.sharingConfigurationRepositoryProvider, this.recommendationsRepositoryProvider, this.provideCoroutineDispatchersProvider, this.resourcesRepositoryProvider));
        // This is the last step because the presenter depends on the search interactor, the
        // navigator, analytics and the Calnovo SDK interactor built above. The coroutine dispatcher
        // and resource providers are shared with the SDK interactor rather than created a second
        // time.
        this.providePublicationsPresenterProvider = DoubleCheck.provider(PublicationsPresenterFactory2.create(searchStoriesModuleParam, this.provideSearchInteractorProvider, this.provideNavigator$app_releaseProvider, this.calnovoAnalyticsRepositoryProvider, this.provideCalnovoSdkInteractor$app_releaseProvider, this.provideCoroutineDispatchersProvider, this.resourcesRepositoryProvider));
    }

    /**
     * Writes the presenter into the fragment through ContentViewMembersInjector and returns the
     * same fragment. Because the presenter provider is DoubleCheck-wrapped, the first call runs
     * the presenter factory, and every later fragment injected by this component receives that
     * same presenter object.
     */
    private SearchStoriesFragment injectSearchStoriesFragment(SearchStoriesFragment instance) {
        // An exception raised while building the presenter, such as a null from the application
        // component, propagates from here and leaves the fragment without a presenter.
        ContentViewMembersInjector.injectPresenter(instance, providePublicationsPresenterProvider.get());
        return instance;
    }

    /**
     * The fragment passed in is changed in place; the helper's return value is discarded.
     */
    @Override
    public void inject(SearchStoriesFragment fragment) {
        injectSearchStoriesFragment(fragment);
    }

    /**
     * Reached only from Builder.build(), which has already rejected a missing module or component,
     * so all three arguments are non-null here.
     */
    private DaggerSearchStoriesComponent(FragmentModule fragmentModuleParam,
            SearchStoriesModule searchStoriesModuleParam,
            ApplicationComponent applicationComponentParam) {

        // All wiring happens at construction, so a component is ready for inject() as soon as
        // build() returns.
        initialize(fragmentModuleParam, searchStoriesModuleParam, applicationComponentParam);
    }

    /**
     * Every forwarding provider below follows one pattern: keep the application component, call
     * one of its methods on each get(), and throw NullPointerException with the given message if
     * that method returns null. None of them caches, so whether repeated calls return the same
     * object depends on the application component.
     */
    private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
        private final ApplicationComponent applicationComponent;

        ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ResourceProvider get() {
            ResourceProvider resourcesRepository = applicationComponent.resourcesRepository();
            // A null result fails here, at the point of lookup, instead of reaching the factory
            // that asked for it.
            Preconditions.checkNotNull(resourcesRepository, "Cannot return null from a non-@Nullable component method");
            return resourcesRepository;
        }
    }

    /**
     * The SDK interactor factory and the presenter factory receive this same provider object.
     */
    private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
        private final ApplicationComponent applicationComponent;

        CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public CoroutineDispatchers get() {
            CoroutineDispatchers dispatchers = applicationComponent.provideCoroutineDispatchers();
            Preconditions.checkNotNull(dispatchers, "Cannot return null from a non-@Nullable component method");
            return dispatchers;
        }
    }

    /**
     * Named for recommendations, it returns the AnalyticsTracker that recommendationsRepository()
     * supplies.
     */
    private static class RecommendationsRepositoryProvider implements Provider<AnalyticsTracker> {
        private final ApplicationComponent applicationComponent;

        RecommendationsRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AnalyticsTracker get() {
            AnalyticsTracker recommendationsRepository = applicationComponent.recommendationsRepository();
            Preconditions.checkNotNull(recommendationsRepository, "Cannot return null from a non-@Nullable component method");
            return recommendationsRepository;
        }
    }

    /**
     * Consumed only by the Calnovo SDK interactor factory.
     */
    private static class SharingConfigurationRepositoryProvider implements Provider<OriginRepository> {
        private final ApplicationComponent applicationComponent;

        SharingConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public OriginRepository get() {
            OriginRepository sharingConfigurationRepository = applicationComponent.sharingConfigurationRepository();
            Preconditions.checkNotNull(sharingConfigurationRepository, "Cannot return null from a non-@Nullable component method");
            return sharingConfigurationRepository;
        }
    }

    /**
     * Feeds only the launcher shortcuts repository factory, which in turn feeds the shortcuts
     * interactor.
     */
    private static class AppProvider implements Provider<ComponentApplication> {
        private final ApplicationComponent applicationComponent;

        AppProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ComponentApplication get() {
            ComponentApplication app = applicationComponent.app();
            Preconditions.checkNotNull(app, "Cannot return null from a non-@Nullable component method");
            return app;
        }
    }

    /**
     * Consumed only by the Calnovo SDK interactor factory.
     */
    private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
        private final ApplicationComponent applicationComponent;

        ConnectivityRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ConnectivityRepository get() {
            ConnectivityRepository repository = applicationComponent.connectivityRepository();
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    /**
     * The name says user manager, but the type provided is UserPreferences. It is shared by the
     * review interactor and the Calnovo SDK interactor.
     */
    private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
        private final ApplicationComponent applicationComponent;

        UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UserPreferences get() {
            UserPreferences userManagerRepository = applicationComponent.userManagerRepository();
            Preconditions.checkNotNull(userManagerRepository, "Cannot return null from a non-@Nullable component method");
            return userManagerRepository;
        }
    }

    /**
     * The name says entitlement, but the type provided is AccessApi. It is consumed only by the
     * Calnovo SDK interactor.
     */
    private static class EntitlementApiRepositoryProvider implements Provider<AccessApi> {
        private final ApplicationComponent applicationComponent;

        EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AccessApi get() {
            AccessApi entitlementApiRepository = applicationComponent.entitlementApiRepository();
            Preconditions.checkNotNull(entitlementApiRepository, "Cannot return null from a non-@Nullable component method");
            return entitlementApiRepository;
        }
    }

    /**
     * The name says Calnovo SDK, but the type provided is ReaderService. It is consumed only by the
     * Calnovo SDK interactor.
     */
    private static class CalnovoSdkRepositoryProvider implements Provider<ReaderService> {
        private final ApplicationComponent applicationComponent;

        CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ReaderService get() {
            ReaderService calnovoSdkRepository = applicationComponent.calnovoSdkRepository();
            Preconditions.checkNotNull(calnovoSdkRepository, "Cannot return null from a non-@Nullable component method");
            return calnovoSdkRepository;
        }
    }

    /**
     * Passed to the presenter factory only; the Calnovo SDK interactor does not receive it.
     */
    private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
        private final ApplicationComponent applicationComponent;

        CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public EventTracker get() {
            EventTracker calnovoAnalyticsRepository = applicationComponent.calnovoAnalyticsRepository();
            Preconditions.checkNotNull(calnovoAnalyticsRepository, "Cannot return null from a non-@Nullable component method");
            return calnovoAnalyticsRepository;
        }
    }

    /**
     * Shared by the search interactor and the Calnovo SDK interactor, which both hold this one
     * provider.
     */
    private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
        private final ApplicationComponent applicationComponent;

        ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ConfigurationRepository get() {
            ConfigurationRepository configurationRepository = applicationComponent.configurationRepository();
            Preconditions.checkNotNull(configurationRepository, "Cannot return null from a non-@Nullable component method");
            return configurationRepository;
        }
    }

    /**
     * Consumed only by the search interactor factory, alongside the backend provider below.
     */
    private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
        private final ApplicationComponent applicationComponent;

        NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public LibraryIssueStore get() {
            LibraryIssueStore newsstandsDatabaseRepository = applicationComponent.newsstandsDatabaseRepository();
            Preconditions.checkNotNull(newsstandsDatabaseRepository, "Cannot return null from a non-@Nullable component method");
            return newsstandsDatabaseRepository;
        }
    }

    /**
     * Consumed only by the search interactor factory, together with the database and configuration
     * providers.
     */
    private static class NewsstandsBackendRepositoryProvider implements Provider<NewsstandApi> {
        private final ApplicationComponent applicationComponent;

        NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public NewsstandApi get() {
            NewsstandApi newsstandsBackendRepository = applicationComponent.newsstandsBackendRepository();
            Preconditions.checkNotNull(newsstandsBackendRepository, "Cannot return null from a non-@Nullable component method");
            return newsstandsBackendRepository;
        }
    }

    /**
     * Collects the three required inputs. Each setter rejects null at once, and calling a setter
     * twice keeps only the last value. build() can run more than once, and each run makes a
     * separate component with its own cached instances.
     */
    public static final class Builder {
        private FragmentModule fragmentModule;

        private SearchStoriesModule searchStoriesModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Returning this lets calls chain, for example
         * builder().fragmentModule(m).searchStoriesModule(s).applicationComponent(c).build().
         */
        public Builder fragmentModule(FragmentModule fragmentModule) {
            Preconditions.checkNotNull(fragmentModule);
            this.fragmentModule = fragmentModule;
            return this;
        }

        public Builder searchStoriesModule(SearchStoriesModule searchStoriesModule) {
            Preconditions.checkNotNull(searchStoriesModule);
            this.searchStoriesModule = searchStoriesModule;
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            Preconditions.checkNotNull(applicationComponent);
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException for the first input still unset,
         * checked in the order fragment module, search module, application component. So if only
         * the application component was set, the fragment module is reported.
         */
        public StoryItemComponent build() {
            Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
            Preconditions.checkBuilderRequirement(searchStoriesModule, SearchStoriesModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            // The returned object is typed as StoryItemComponent, and the Builder keeps its
            // fields, so a second build() reuses the same three inputs.
            return new com.calnovo.baseapplication.injection.component.DaggerSearchStoriesComponent(fragmentModule, searchStoriesModule, applicationComponent);
        }
    }
}
