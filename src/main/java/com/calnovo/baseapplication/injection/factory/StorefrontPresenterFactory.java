/*
 * Creates the StorefrontPresenter by resolving eleven dependencies, starting with the
 * StorefrontView, and passing them to StorefrontModule's provide method. The constructor and
 * create only record the module and providers. get does all the resolution, with one call per
 * provider, and routes the results through the static helper. That helper is where the module is
 * called and where a null presenter becomes an immediate failure. No instance is kept, so every
 * get asks the module for a presenter again.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.storefront.StorefrontView;
import com.calnovo.baseapplication.home.StorefrontRepository;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.domain.RecommendationInteractor;
import app.paywall.config.ConfigurationRepository;
import app.coroutine.CoroutineDispatchers;
import app.paywall.config.user.UserPreferences;
import app.review.dialog.ReviewDialogHost;
import app.paywall.config.resources.ResourceProvider;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.storefront.StorefrontPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorefrontPresenterFactory implements Provider<StorefrontPresenter> {
    /**
     * A plain module instance, not a provider, used as the receiver of every provide call.
     */
    private final StorefrontModule module;
    /**
     * Supplies the view the presenter is built for; it is resolved again on each get.
     */
    private final Provider<StorefrontView> storefrontViewProvider;
    /**
     * Supplies a StorefrontRepository, even though the name says interactor.
     */
    private final Provider<StorefrontRepository> storefrontInteractorProvider;
    private final Provider<AppNavigator> navigatorProvider;
    /**
     * Supplies the IssueReader. The name refers to an SDK interactor, but this type is what the
     * module receives.
     */
    private final Provider<IssueReader> calnovoSdkInteractorProvider;
    private final Provider<RecommendationInteractor> recommendationsInteractorProvider;
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;
    /**
     * Supplies the CoroutineDispatchers, passed to the module seventh, between the configuration
     * repository and the user preferences.
     */
    private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    /**
     * Supplies a ReviewDialogHost. The helper's matching parameter is named
     * reviewInteractorRepository, so three different names describe this one argument.
     */
    private final Provider<ReviewDialogHost> reviewInteractorProvider;
    private final Provider<ResourceProvider> resourcesRepositoryProvider;
    /**
     * Supplies the EventTracker, which is the last value passed to the module.
     */
    private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

    /**
     * Stores all twelve arguments without calling any provider. Nulls are not noticed until get
     * dereferences a provider.
     */
    public StorefrontPresenterFactory(StorefrontModule module,
                                      Provider<StorefrontView> storefrontViewProvider,
                                      Provider<StorefrontRepository> storefrontInteractorProvider,
                                      Provider<AppNavigator> navigatorProvider,
                                      Provider<IssueReader> calnovoSdkInteractorProvider,
                                      Provider<RecommendationInteractor> recommendationsInteractorProvider,
                                      Provider<ConfigurationRepository> configurationRepositoryProvider,
                                      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
                                      Provider<UserPreferences> userManagerRepositoryProvider,
                                      Provider<ReviewDialogHost> reviewInteractorProvider,
                                      Provider<ResourceProvider> resourcesRepositoryProvider,
                                      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
        this.module = module;
        this.storefrontViewProvider = storefrontViewProvider;
        this.storefrontInteractorProvider = storefrontInteractorProvider;
        this.navigatorProvider = navigatorProvider;
        this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
        this.recommendationsInteractorProvider = recommendationsInteractorProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.reviewInteractorProvider = reviewInteractorProvider;
        this.resourcesRepositoryProvider = resourcesRepositoryProvider;
        this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    }

    /**
     * Static equivalent of the constructor. Every provider has a distinct type parameter, so an
     * ordering mistake here fails to compile rather than miswiring a dependency.
     */
    public static StorefrontPresenterFactory create(StorefrontModule module,
                                                    Provider<StorefrontView> storefrontViewProvider,
                                                    Provider<StorefrontRepository> storefrontInteractorProvider,
                                                    Provider<AppNavigator> navigatorProvider,
                                                    Provider<IssueReader> calnovoSdkInteractorProvider,
                                                    Provider<RecommendationInteractor> recommendationsInteractorProvider,
                                                    Provider<ConfigurationRepository> configurationRepositoryProvider,
                                                    Provider<CoroutineDispatchers> coroutineDispatchersProvider,
                                                    Provider<UserPreferences> userManagerRepositoryProvider,
                                                    Provider<ReviewDialogHost> reviewInteractorProvider,
                                                    Provider<ResourceProvider> resourcesRepositoryProvider,
                                                    Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
        return new StorefrontPresenterFactory(
                module,
                storefrontViewProvider,
                storefrontInteractorProvider,
                navigatorProvider,
                calnovoSdkInteractorProvider,
                recommendationsInteractorProvider,
                configurationRepositoryProvider,
                coroutineDispatchersProvider,
                userManagerRepositoryProvider,
                reviewInteractorProvider,
                resourcesRepositoryProvider,
                calnovoAnalyticsRepositoryProvider);
    }

    /**
     * Builds the presenter from resolved dependencies with no factory instance required. Argument
     * order follows the module method's parameters.
     */
    public static StorefrontPresenter provideStorefrontPresenter$app_release(StorefrontModule instance,
                                                                                    StorefrontView storefrontView,
                                                                                    StorefrontRepository storefrontInteractor,
                                                                                    AppNavigator navigator,
                                                                                    IssueReader calnovoSdkInteractor,
                                                                                    RecommendationInteractor recommendationsInteractor,
                                                                                    ConfigurationRepository configurationRepository,
                                                                                    CoroutineDispatchers coroutineDispatchers,
                                                                                    UserPreferences userManagerRepository,
                                                                                    ReviewDialogHost reviewInteractorRepository,
                                                                                    ResourceProvider resourcesRepository,
                                                                                    EventTracker calnovoAnalyticsRepository) {
        // Passes the eleven values straight through; nothing is transformed or defaulted here.
        StorefrontPresenter provider = instance.provideStorefrontPresenter$app_release(
                storefrontView,
                storefrontInteractor,
                navigator,
                calnovoSdkInteractor,
                recommendationsInteractor,
                configurationRepository,
                coroutineDispatchers,
                userManagerRepository,
                reviewInteractorRepository,
                resourcesRepository,
                calnovoAnalyticsRepository);
        // A null presenter from the module throws a NullPointerException with this message here,
        // instead of showing up later in the class that injects it.
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }

    @Override
    public StorefrontPresenter get() {
        // Resolves every provider once per call, in field order, then goes through the static
        // helper so the null check also covers this path. Repeated calls repeat both the
        // resolution and the module call.
        return provideStorefrontPresenter$app_release(
                module,
                storefrontViewProvider.get(),
                storefrontInteractorProvider.get(),
                navigatorProvider.get(),
                calnovoSdkInteractorProvider.get(),
                recommendationsInteractorProvider.get(),
                configurationRepositoryProvider.get(),
                coroutineDispatchersProvider.get(),
                userManagerRepositoryProvider.get(),
                reviewInteractorProvider.get(),
                resourcesRepositoryProvider.get(),
                calnovoAnalyticsRepositoryProvider.get());
    }
}
