/*
 * Builds the objects a FacebookAuthButton needs and hands it a FacebookAuthPresenter when inject
 * is called. The Builder collects an ActivityModule, a SocialSignInModule and an
 * ApplicationComponent, and all three are required. build() passes them to the private
 * constructor, whose initialize() wires a chain of javax.inject providers that ends in the
 * presenter provider. Objects owned by the application come from small nested Provider classes
 * that call the matching ApplicationComponent method on each get() and reject null. Objects made
 * from the two modules are wrapped in DoubleCheck, so each is created once per component. Callers
 * must run the builder setters, then build(), then inject().
 */
package com.calnovo.baseapplication.injection.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.calnovo.baseapplication.injection.factory.CommonSignInInteractorFactory;
import com.calnovo.baseapplication.injection.factory.FacebookAuthButtonPresenterFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory;
import com.calnovo.baseapplication.injection.factory.SocialFacebookRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.SocialLoginInteractorFactory;
import com.calnovo.baseapplication.injection.factory.SocialSignInModule;
import com.calnovo.baseapplication.injection.factory.SocialSignInTypeFactory;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.analytics.Tracker;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import com.calnovo.baseapplication.signin.LoginSession;
import com.calnovo.baseapplication.signin.LoginInteractor;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton;
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthPresenter;
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButtonMembersInjector;
import com.calnovo.analytics.domain.repository.EventTracker;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.coroutine.CoroutineDispatchers;
import app.library.store.UserStore;
import app.library.store.LibraryIssueStore;
import app.review.dialog.ReviewDialogHost;
import analytics.tracking.AnalyticsTracker;
import app.network.api.AccountApi;
import app.network.api.AccessApi;
import app.sharing.origin.OriginRepository;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import javax.inject.Provider;

/**
 * Every field below is assigned exactly once, in initialize, and never reassigned afterwards.
 */
public final class DaggerFacebookAuthButtonComponent implements UserCustomLayoutComponent {
    /**
     * The provider fields are read only inside initialize, except the presenter provider, which
     * injectFacebookAuthButton reads. Every other provider feeds, directly or through another
     * provider, into the presenter's factory.
     */
    private Provider<ComponentApplication> appProvider;
    private Provider<AccountApi> authenticationBackendRepositoryProvider;
    private Provider<UserStore> authenticationDatabaseRepositoryProvider;
    private Provider<ConfigurationRepository> configurationRepositoryProvider;
    private Provider<ConnectivityRepository> connectivityRepositoryProvider;
    private Provider<CommonSignInInteractor> provideCommonSignInInteractor$app_releaseProvider;
    /**
     * This is the top of the graph. It is a DoubleCheck provider, so every inject call on one
     * component hands out the same FacebookAuthPresenter instance.
     */
    private Provider<FacebookAuthPresenter> provideFacebookAuthButtonPresenter$app_releaseProvider;
    private Provider<ShortcutsManager> provideLauncherShortcutsInteractor$app_releaseProvider;
    private Provider<ShortcutsRepository> provideLauncherShortcutsRepository$app_releaseProvider;
    private Provider<ReviewDialogHost> providePlayStoreReviewInteractor$app_releaseProvider;
    private Provider<Tracker> provideAnalyticsTrackerManagerProvider;
    private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;
    /**
     * This provider is not wrapped in DoubleCheck, so this component does no caching of the String
     * it yields.
     */
    private Provider<String> provideSignInTypeSocial$app_releaseProvider;
    private Provider<LoginSession> provideSocialFacebookRepository$app_releaseProvider;
    private Provider<LoginInteractor> provideSocialLoginInteractor$app_releaseProvider;
    private Provider<AnalyticsTracker> recommendationsRepositoryProvider;
    private Provider<ResourceProvider> resourcesRepositoryProvider;
    private Provider<OriginRepository> sharingConfigurationRepositoryProvider;
    private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;
    private Provider<AccessApi> entitlementApiRepositoryProvider;
    private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;
    private Provider<IssueReader> provideCalnovoSdkInteractor$app_releaseProvider;
    private Provider<ReaderService> calnovoSdkRepositoryProvider;
    private Provider<UserPreferences> userManagerRepositoryProvider;

    /**
     * The constructor is private so the only way in is Builder.build(), which has already checked
     * that all three arguments are set.
     */
    private DaggerFacebookAuthButtonComponent(ActivityModule activityModule, SocialSignInModule socialSignInModule, ApplicationComponent applicationComponent) {
        initialize(activityModule, socialSignInModule, applicationComponent);
    }

    /**
     * Each build() call on the returned builder creates a new component with its own set of cached
     * instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The setters may be called in any order, and a later call to the same setter replaces the
     * earlier value.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private SocialSignInModule facebookAuthModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            // Null is rejected here with NullPointerException, so build() can only ever see a
            // value that was never set, not an explicit null. The other two setters do the same.
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            return this;
        }

        public Builder facebookAuthModule(SocialSignInModule facebookAuthModule) {
            Preconditions.checkNotNull(facebookAuthModule);
            this.facebookAuthModule = facebookAuthModule;
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            Preconditions.checkNotNull(applicationComponent);
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * Returns the component typed as UserCustomLayoutComponent.
         */
        public UserCustomLayoutComponent build() {
            // Each check throws IllegalStateException if its setter was never called. None of the
            // three inputs is given a default.
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.facebookAuthModule, SocialSignInModule.class);
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DaggerFacebookAuthButtonComponent(this.activityModule, this.facebookAuthModule, this.applicationComponent);
        }
    }

    /**
     * Assignment order follows dependencies. Each factory receives the provider objects themselves
     * at create time, so every field passed in must already be set; moving an assignment below its
     * first use would hand null to that factory. For example, userManagerRepositoryProvider comes
     * first because the PlayStoreReviewInteractor, CalnovoSdkInteractor, CommonSignInInteractor,
     * SocialLoginInteractor and FacebookAuthButtonPresenter factories all take it.
     */
    private void initialize(ActivityModule activityModule, SocialSignInModule socialSignInModule, ApplicationComponent applicationComponent) {
        // The ApplicationComponent wrappers are not DoubleCheck-wrapped. Each get() asks the
        // application component again, so any sharing of those objects is decided there.
        this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponent);
        this.authenticationBackendRepositoryProvider = new AuthenticationBackendRepositoryProvider(applicationComponent);
        // DoubleCheck turns the module-built LoginSession into one instance for this component's
        // lifetime, created on the first get() and reused after that. The same holds for every
        // DoubleCheck.provider below.
        this.provideSocialFacebookRepository$app_releaseProvider = DoubleCheck.provider(SocialFacebookRepositoryFactory.create(socialSignInModule));
        this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(applicationComponent);
        this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponent);
        this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(applicationComponent);
        this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponent);
        this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(applicationComponent);
        // The review interactor is cached so that the SDK interactor's factory receives one shared
        // ReviewDialogHost provider.
        this.providePlayStoreReviewInteractor$app_releaseProvider = DoubleCheck.provider(PlayStoreReviewInteractorFactory.create(activityModule, this.userManagerRepositoryProvider));
        // appProvider is kept in a local as well as the field. It feeds both
        // LauncherShortcutsRepositoryFactory and SocialSignInTypeFactory.
        AppProvider appProvider = new AppProvider(applicationComponent);
        this.appProvider = appProvider;
        // The repository is built before the interactor because the shortcuts interactor factory
        // takes this repository provider. Both are cached, so the interactor always sees one
        // ShortcutsRepository.
        Provider<ShortcutsRepository> launcherShortcutsRepositoryProvider = DoubleCheck.provider(LauncherShortcutsRepositoryFactory.create(activityModule, appProvider));
        this.provideLauncherShortcutsRepository$app_releaseProvider = launcherShortcutsRepositoryProvider;
        this.provideLauncherShortcutsInteractor$app_releaseProvider = DoubleCheck.provider(LauncherShortcutsInteractorFactory.create(activityModule, launcherShortcutsRepositoryProvider));
        this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponent);
        this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryProvider(applicationComponent);
        this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(applicationComponent);
        this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProviderImpl(applicationComponent);
        ResourcesRepositoryProvider resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponent);
        this.resourcesRepositoryProvider = resourcesRepositoryProvider;
        // This is the widest node: the IssueReader provider takes the activity module plus eleven
        // providers, including the already cached review and shortcuts interactors. Its only
        // consumer is CommonSignInInteractorFactory.
        this.provideCalnovoSdkInteractor$app_releaseProvider = DoubleCheck.provider(CalnovoSdkInteractorFactory.create(activityModule, this.calnovoSdkRepositoryProvider, this.entitlementApiRepositoryProvider, this.userManagerRepositoryProvider, this.connectivityRepositoryProvider, this.providePlayStoreReviewInteractor$app_releaseProvider, this.provideLauncherShortcutsInteractor$app_releaseProvider, this.configurationRepositoryProvider, this.sharingConfigurationRepositoryProvider, this.recommendationsRepositoryProvider, this.provideCoroutineDispatchersProvider, resourcesRepositoryProvider));
        this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponent);
        AnalyticsTrackerManagerProvider analyticsTrackerManagerProvider = new AnalyticsTrackerManagerProvider(applicationComponent);
        this.provideAnalyticsTrackerManagerProvider = analyticsTrackerManagerProvider;
        // The common sign-in interactor sits between the SDK interactor and the social login
        // interactor. It receives both analytics inputs, the EventTracker and the Tracker.
        this.provideCommonSignInInteractor$app_releaseProvider = DoubleCheck.provider(CommonSignInInteractorFactory.create(socialSignInModule, this.authenticationDatabaseRepositoryProvider, this.userManagerRepositoryProvider, this.newsstandsDatabaseRepositoryProvider, this.provideCalnovoSdkInteractor$app_releaseProvider, this.calnovoAnalyticsRepositoryProvider, analyticsTrackerManagerProvider));
        // The factory is passed on unwrapped, so SocialLoginInteractorFactory receives it directly
        // as its String provider.
        SocialSignInTypeFactory signInTypeSocialFactory = SocialSignInTypeFactory.create(socialSignInModule, this.appProvider);
        this.provideSignInTypeSocial$app_releaseProvider = signInTypeSocialFactory;
        // This combines the backend AccountApi, the Facebook LoginSession, the common sign-in
        // interactor, the sign-in type and user preferences into the one LoginInteractor the
        // presenter uses.
        this.provideSocialLoginInteractor$app_releaseProvider = DoubleCheck.provider(SocialLoginInteractorFactory.create(socialSignInModule, this.authenticationBackendRepositoryProvider, this.provideSocialFacebookRepository$app_releaseProvider, this.provideCommonSignInInteractor$app_releaseProvider, signInTypeSocialFactory, this.userManagerRepositoryProvider));
        // The presenter comes last because it depends on the social login interactor provider set
        // just above. DoubleCheck here is what makes repeated inject calls share one presenter.
        this.provideFacebookAuthButtonPresenter$app_releaseProvider = DoubleCheck.provider(FacebookAuthButtonPresenterFactory.create(socialSignInModule, this.userManagerRepositoryProvider, this.provideSocialLoginInteractor$app_releaseProvider, this.calnovoAnalyticsRepositoryProvider, this.provideCoroutineDispatchersProvider));
    }

    /**
     * This is the public entry point. It delegates to the private helper and discards the helper's
     * return value.
     */
    @Override // com.calnovo.baseapplication.injection.component.Auth0Module
    public void inject(FacebookAuthButton facebookAuthButton) {
        injectFacebookAuthButton(facebookAuthButton);
    }

    /**
     * The presenter is obtained at each inject call and stored through FacebookAuthButtonMembersInjector.
     */
    private FacebookAuthButton injectFacebookAuthButton(FacebookAuthButton facebookAuthButton) {
        // The first get() on a component creates the presenter, and later calls return that same
        // cached instance.
        FacebookAuthButtonMembersInjector.injectPresenter(facebookAuthButton, this.provideFacebookAuthButtonPresenter$app_releaseProvider.get());
        return facebookAuthButton;
    }

    /**
     * Adapts provideAnalyticsTrackerManager() to Provider<Tracker>. get() repeats the call each
     * time and throws NullPointerException with the given message if the component returns null.
     * Every nested provider class below follows this pattern with its own component method.
     */
    private static class AnalyticsTrackerManagerProvider implements Provider<Tracker> {
        private final ApplicationComponent applicationComponent;

        AnalyticsTrackerManagerProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override // javax.inject.Provider
        public Tracker get() {
            Tracker tracker = this.applicationComponent.provideAnalyticsTrackerManager();
            Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    /**
     * Supplies the ComponentApplication used by the launcher shortcuts repository and the social
     * sign-in type factory.
     */
    private static class AppProvider implements Provider<ComponentApplication> {
        private final ApplicationComponent applicationComponent;

        AppProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override // javax.inject.Provider
        public ComponentApplication get() {
            ComponentApplication app = this.applicationComponent.app();
            Preconditions.checkNotNull(app, "Cannot return null from a non-@Nullable component method");
            return app;
        }
    }

    /**
     * Source of the AccountApi, which only SocialLoginInteractorFactory consumes.
     */
    private static class AuthenticationBackendRepositoryProvider implements Provider<AccountApi> {
        private final ApplicationComponent applicationComponent;

        AuthenticationBackendRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override // javax.inject.Provider
        public AccountApi get() {
            AccountApi accountApi = this.applicationComponent.authenticationBackendRepository();
            Preconditions.checkNotNull(accountApi, "Cannot return null from a non-@Nullable component method");
            return accountApi;
        }
    }

    /**
     * Supplies the UserStore for CommonSignInInteractorFactory.
     */
    private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserStore> {
        private final ApplicationComponent applicationComponent;

        AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override // javax.inject.Provider
        public UserStore get() {
            UserStore userStore = this.applicationComponent.authenticationDatabaseRepository();
            Preconditions.checkNotNull(userStore, "Cannot return null from a non-@Nullable component method");
            return userStore;
        }
    }

    /**
     * Its only consumer is CalnovoSdkInteractorFactory.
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
     * Its only reader is CalnovoSdkInteractorFactory.
     */
    private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
        private final ApplicationComponent applicationComponent;

        ConnectivityRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override // javax.inject.Provider
        public ConnectivityRepository get() {
            ConnectivityRepository repository = this.applicationComponent.connectivityRepository();
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    /**
     * The dispatchers have two consumers, the SDK interactor and the presenter. Nothing is cached
     * here, so each get() goes back to the application component.
     */
    private static class CoroutineDispatchersProviderImpl implements Provider<CoroutineDispatchers> {
        private final ApplicationComponent applicationComponent;

        CoroutineDispatchersProviderImpl(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override // javax.inject.Provider
        public CoroutineDispatchers get() {
            CoroutineDispatchers dispatchers = this.applicationComponent.provideCoroutineDispatchers();
            Preconditions.checkNotNull(dispatchers, "Cannot return null from a non-@Nullable component method");
            return dispatchers;
        }
    }

    /**
     * Supplies the AccessApi for the SDK interactor.
     */
    private static class EntitlementApiRepositoryProvider implements Provider<AccessApi> {
        private final ApplicationComponent applicationComponent;

        EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override // javax.inject.Provider
        public AccessApi get() {
            AccessApi accessApi = this.applicationComponent.entitlementApiRepository();
            Preconditions.checkNotNull(accessApi, "Cannot return null from a non-@Nullable component method");
            return accessApi;
        }
    }

    /**
     * Supplies the LibraryIssueStore for the common sign-in interactor.
     */
    private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
        private final ApplicationComponent applicationComponent;

        NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override // javax.inject.Provider
        public LibraryIssueStore get() {
            LibraryIssueStore libraryIssueStore = this.applicationComponent.newsstandsDatabaseRepository();
            Preconditions.checkNotNull(libraryIssueStore, "Cannot return null from a non-@Nullable component method");
            return libraryIssueStore;
        }
    }

    /**
     * Provides the AnalyticsTracker from recommendationsRepository() for the SDK interactor.
     */
    private static class RecommendationsRepositoryProvider implements Provider<AnalyticsTracker> {
        private final ApplicationComponent applicationComponent;

        RecommendationsRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override // javax.inject.Provider
        public AnalyticsTracker get() {
            AnalyticsTracker recommendationsRepository = this.applicationComponent.recommendationsRepository();
            Preconditions.checkNotNull(recommendationsRepository, "Cannot return null from a non-@Nullable component method");
            return recommendationsRepository;
        }
    }

    /**
     * An instance is created once in initialize and passed from a local straight into
     * CalnovoSdkInteractorFactory.
     */
    private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
        private final ApplicationComponent applicationComponent;

        ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override // javax.inject.Provider
        public ResourceProvider get() {
            ResourceProvider resourceProvider = this.applicationComponent.resourcesRepository();
            Preconditions.checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
            return resourceProvider;
        }
    }

    /**
     * Supplies the OriginRepository for the SDK interactor.
     */
    private static class SharingConfigurationRepositoryProvider implements Provider<OriginRepository> {
        private final ApplicationComponent applicationComponent;

        SharingConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override // javax.inject.Provider
        public OriginRepository get() {
            OriginRepository originRepository = this.applicationComponent.sharingConfigurationRepository();
            Preconditions.checkNotNull(originRepository, "Cannot return null from a non-@Nullable component method");
            return originRepository;
        }
    }

    /**
     * This is the most shared input: five factories take this provider, and each get() asks the
     * application component anew.
     */
    private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
        private final ApplicationComponent applicationComponent;

        UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override // javax.inject.Provider
        public UserPreferences get() {
            UserPreferences userPreferences = this.applicationComponent.userManagerRepository();
            Preconditions.checkNotNull(userPreferences, "Cannot return null from a non-@Nullable component method");
            return userPreferences;
        }
    }

    /**
     * The EventTracker is shared by the common sign-in interactor and the presenter.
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

    /**
     * Supplies the ReaderService for the SDK interactor.
     */
    private static class CalnovoSdkRepositoryProvider implements Provider<ReaderService> {
        private final ApplicationComponent applicationComponent;

        CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override // javax.inject.Provider
        public ReaderService get() {
            ReaderService readerService = this.applicationComponent.calnovoSdkRepository();
            Preconditions.checkNotNull(readerService, "Cannot return null from a non-@Nullable component method");
            return readerService;
        }
    }
}
