/*
 * Creates the IssueDetailPresenter by resolving nineteen dependencies, including the
 * IssueDetailView itself, and passing them to IssueListModule's provide method. The constructor
 * and create only record the module and providers. Every dependency is resolved inside get, with
 * one call per provider, and is then funnelled through the static provide helper. That helper is
 * the single place where the module is invoked and where a null presenter is rejected. No result
 * is cached, so each get returns whatever the module builds from a fresh round of provider
 * results; how long a presenter lives is therefore governed by the module and the providers
 * supplied.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.issue.IssueNavigator;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.magazine.contract.IssueDetailView;
import com.calnovo.baseapplication.magazine.contract.IssueDetailPresenter;
import com.calnovo.baseapplication.braintree.mapper.EntitlementMapper;
import com.calnovo.baseapplication.issue.domain.details.IssueDetailsRepository;
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor;
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.followitem.FollowItemInteractor;
import com.calnovo.baseapplication.domain.AycrSubscriptionInteractor;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import payments.interactors.PurchaseInteractor;
import payments.presentation.GiapManager;
import payments.repository.google.GoogleIapRepository;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.sharing.origin.OriginRepository;
import app.coroutine.CoroutineDispatchers;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MagazineProfilePresenterFactory implements Provider<IssueDetailPresenter> {
    /**
     * The receiver for the provide call. Unlike the other fields it is a plain object, not a
     * provider, so the same module instance serves every get.
     */
    private final IssueListModule module;
    /**
     * Supplies the view the presenter is built with. Like every other dependency, it is resolved
     * afresh on each get.
     */
    private final Provider<IssueDetailView> viewProvider;
    /**
     * Despite its name, this supplies an IssueNavigator and fills the IssueNavigator slot of the
     * module call. When editing, match fields to parameters by type, not by name.
     */
    private final Provider<IssueNavigator> magazineProfileInteractorProvider;
    /**
     * Supplies the IssueReader, which is the third value passed to the module.
     */
    private final Provider<IssueReader> calnovoSdkInteractorProvider;
    private final Provider<PurchaseInteractor> purchaseInteractorProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    private final Provider<ConnectivityRepository> connectivityRepositoryProvider;
    /**
     * Supplies an IssueDetailsRepository, not the interactor type that the name suggests.
     */
    private final Provider<IssueDetailsRepository> newsstandInteractorProvider;
    private final Provider<ValidationInteractor> validationInteractorProvider;
    /**
     * Supplies an EntitlementMapper, although the matching parameter is called issueMapper
     * throughout this class.
     */
    private final Provider<EntitlementMapper> issueMapperProvider;
    /**
     * Supplies the PurchaseInfoMapper under a name that mentions a product purchase view mapper.
     * The type is what the module method actually receives.
     */
    private final Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider;
    private final Provider<AppNavigator> navigatorProvider;
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;
    /**
     * Supplies an OriginRepository, even though the name mentions sharing configuration.
     */
    private final Provider<OriginRepository> sharingConfigurationRepositoryProvider;
    private final Provider<ResourceProvider> resourcesProvider;
    private final Provider<FollowItemInteractor> followItemInteractorProvider;
    private final Provider<AycrSubscriptionInteractor> aycrStartReadingInteractorProvider;
    /**
     * Supplies the GiapManager. It is one of three inputs from the payments packages, together
     * with PurchaseInteractor and GoogleIapRepository.
     */
    private final Provider<GiapManager> giapManagerProvider;
    private final Provider<GoogleIapRepository> googleIapRepositoryProvider;
    /**
     * Supplies the CoroutineDispatchers, which is the last value passed to the module.
     */
    private final Provider<CoroutineDispatchers> readerCoroutineDispatchersProvider;

    /**
     * Stores all twenty arguments without calling any provider, so constructing the factory
     * resolves nothing. A null argument is not detected until get runs.
     */
    public MagazineProfilePresenterFactory(IssueListModule module,
                                           Provider<IssueDetailView> viewProvider,
                                           Provider<IssueNavigator> magazineProfileInteractorProvider,
                                           Provider<IssueReader> calnovoSdkInteractorProvider,
                                           Provider<PurchaseInteractor> purchaseInteractorProvider,
                                           Provider<UserPreferences> userManagerRepositoryProvider,
                                           Provider<ConnectivityRepository> connectivityRepositoryProvider,
                                           Provider<IssueDetailsRepository> newsstandInteractorProvider,
                                           Provider<ValidationInteractor> validationInteractorProvider,
                                           Provider<EntitlementMapper> issueMapperProvider,
                                           Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider,
                                           Provider<AppNavigator> navigatorProvider,
                                           Provider<ConfigurationRepository> configurationRepositoryProvider,
                                           Provider<OriginRepository> sharingConfigurationRepositoryProvider,
                                           Provider<ResourceProvider> resourcesProvider,
                                           Provider<FollowItemInteractor> followItemInteractorProvider,
                                           Provider<AycrSubscriptionInteractor> aycrStartReadingInteractorProvider,
                                           Provider<GiapManager> giapManagerProvider,
                                           Provider<GoogleIapRepository> googleIapRepositoryProvider,
                                           Provider<CoroutineDispatchers> readerCoroutineDispatchersProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.magazineProfileInteractorProvider = magazineProfileInteractorProvider;
        this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
        this.purchaseInteractorProvider = purchaseInteractorProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.connectivityRepositoryProvider = connectivityRepositoryProvider;
        this.newsstandInteractorProvider = newsstandInteractorProvider;
        this.validationInteractorProvider = validationInteractorProvider;
        this.issueMapperProvider = issueMapperProvider;
        this.productPurchaseViewMapperProvider = productPurchaseViewMapperProvider;
        this.navigatorProvider = navigatorProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.sharingConfigurationRepositoryProvider = sharingConfigurationRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.followItemInteractorProvider = followItemInteractorProvider;
        this.aycrStartReadingInteractorProvider = aycrStartReadingInteractorProvider;
        this.giapManagerProvider = giapManagerProvider;
        this.googleIapRepositoryProvider = googleIapRepositoryProvider;
        this.readerCoroutineDispatchersProvider = readerCoroutineDispatchersProvider;
    }

    /**
     * Static equivalent of the constructor. Every provider here has a distinct type parameter, so
     * getting the order wrong here or in the constructor fails to compile rather than silently
     * wiring one dependency into another's slot.
     */
    public static MagazineProfilePresenterFactory create(IssueListModule module,
                                                         Provider<IssueDetailView> viewProvider,
                                                         Provider<IssueNavigator> magazineProfileInteractorProvider,
                                                         Provider<IssueReader> calnovoSdkInteractorProvider,
                                                         Provider<PurchaseInteractor> purchaseInteractorProvider,
                                                         Provider<UserPreferences> userManagerRepositoryProvider,
                                                         Provider<ConnectivityRepository> connectivityRepositoryProvider,
                                                         Provider<IssueDetailsRepository> newsstandInteractorProvider,
                                                         Provider<ValidationInteractor> validationInteractorProvider,
                                                         Provider<EntitlementMapper> issueMapperProvider,
                                                         Provider<PurchaseInfoMapper> productPurchaseViewMapperProvider,
                                                         Provider<AppNavigator> navigatorProvider,
                                                         Provider<ConfigurationRepository> configurationRepositoryProvider,
                                                         Provider<OriginRepository> sharingConfigurationRepositoryProvider,
                                                         Provider<ResourceProvider> resourcesProvider,
                                                         Provider<FollowItemInteractor> followItemInteractorProvider,
                                                         Provider<AycrSubscriptionInteractor> aycrStartReadingInteractorProvider,
                                                         Provider<GiapManager> giapManagerProvider,
                                                         Provider<GoogleIapRepository> googleIapRepositoryProvider,
                                                         Provider<CoroutineDispatchers> readerCoroutineDispatchersProvider) {
        return new MagazineProfilePresenterFactory(
                module,
                viewProvider,
                magazineProfileInteractorProvider,
                calnovoSdkInteractorProvider,
                purchaseInteractorProvider,
                userManagerRepositoryProvider,
                connectivityRepositoryProvider,
                newsstandInteractorProvider,
                validationInteractorProvider,
                issueMapperProvider,
                productPurchaseViewMapperProvider,
                navigatorProvider,
                configurationRepositoryProvider,
                sharingConfigurationRepositoryProvider,
                resourcesProvider,
                followItemInteractorProvider,
                aycrStartReadingInteractorProvider,
                giapManagerProvider,
                googleIapRepositoryProvider,
                readerCoroutineDispatchersProvider);
    }

    /**
     * Builds the presenter without a factory instance, for any caller that already holds the
     * nineteen resolved dependencies. It also serves as the shared path that get goes through.
     */
    public static IssueDetailPresenter provideMagazineProfilePresenter$app_release(IssueListModule instance,
                                                                                          IssueDetailView view,
                                                                                          IssueNavigator magazineProfileInteractor,
                                                                                          IssueReader calnovoSdkInteractor,
                                                                                          PurchaseInteractor purchaseInteractor,
                                                                                          UserPreferences userManagerRepository,
                                                                                          ConnectivityRepository connectivityRepository,
                                                                                          IssueDetailsRepository newsstandInteractor,
                                                                                          ValidationInteractor validationInteractor,
                                                                                          EntitlementMapper issueMapper,
                                                                                          PurchaseInfoMapper productPurchaseViewMapper,
                                                                                          AppNavigator navigator,
                                                                                          ConfigurationRepository configurationRepository,
                                                                                          OriginRepository sharingConfigurationRepository,
                                                                                          ResourceProvider resources,
                                                                                          FollowItemInteractor followItemInteractor,
                                                                                          AycrSubscriptionInteractor aycrStartReadingInteractor,
                                                                                          GiapManager giapManager,
                                                                                          GoogleIapRepository googleIapRepository,
                                                                                          CoroutineDispatchers readerCoroutineDispatchers) {
        // Forwards the values in the same order they were received. The module method's signature
        // fixes that order, and because all the types differ, a mistake here would not compile.
        IssueDetailPresenter provider = instance.provideMagazineProfilePresenter$app_release(
                view,
                magazineProfileInteractor,
                calnovoSdkInteractor,
                purchaseInteractor,
                userManagerRepository,
                connectivityRepository,
                newsstandInteractor,
                validationInteractor,
                issueMapper,
                productPurchaseViewMapper,
                navigator,
                configurationRepository,
                sharingConfigurationRepository,
                resources,
                followItemInteractor,
                aycrStartReadingInteractor,
                giapManager,
                googleIapRepository,
                readerCoroutineDispatchers);
        // A null presenter becomes a NullPointerException carrying this message at the point of
        // provision, rather than a null reaching the class that injects it.
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }

    @Override
    public IssueDetailPresenter get() {
        // Resolves each provider exactly once per call, in field order, then delegates to the
        // static helper so the null check applies here too. Calling get twice means two module
        // calls and, for providers that build new objects, two separate sets of dependencies.
        return provideMagazineProfilePresenter$app_release(
                module,
                viewProvider.get(),
                magazineProfileInteractorProvider.get(),
                calnovoSdkInteractorProvider.get(),
                purchaseInteractorProvider.get(),
                userManagerRepositoryProvider.get(),
                connectivityRepositoryProvider.get(),
                newsstandInteractorProvider.get(),
                validationInteractorProvider.get(),
                issueMapperProvider.get(),
                productPurchaseViewMapperProvider.get(),
                navigatorProvider.get(),
                configurationRepositoryProvider.get(),
                sharingConfigurationRepositoryProvider.get(),
                resourcesProvider.get(),
                followItemInteractorProvider.get(),
                aycrStartReadingInteractorProvider.get(),
                giapManagerProvider.get(),
                googleIapRepositoryProvider.get(),
                readerCoroutineDispatchersProvider.get());
    }
}
