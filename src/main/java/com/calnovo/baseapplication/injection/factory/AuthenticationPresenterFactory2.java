/*
 * Produces the GuestUserView that AuthenticationModule builds from configuration, navigation,
 * guest-user migration, user preferences and coroutine dispatchers. Five Provider fields hold
 * those dependencies. get() resolves them in that order and forwards them, with the module, to the
 * static provideAuthenticationPresenter, which calls the module and fails on a null return. create
 * and the constructor are interchangeable ways to assemble the provider.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.user.presentation.view.activity.GuestUserView;
import app.coroutine.CoroutineDispatchers;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.user.UserPreferences;

import javax.inject.Provider;

/**
 * Provider for GuestUserView that delegates to
 * AuthenticationModule.provideAuthenticationPresenter. This class keeps no cached instance, so
 * every get() call builds a new presenter through the module.
 */
public final class AuthenticationPresenterFactory2 implements Provider<GuestUserView> {
    /**
     * The module that actually constructs the view is fixed at construction and shared by every
     * get() call.
     */
    private final AuthenticationModule module;

    private final Provider<ConfigurationRepository> configurationRepositoryProvider;

    private final Provider<AppNavigator> navigatorProvider;

    private final Provider<GuestUserMigrationInteractor> guestUserMigrationInteractorProvider;

    private final Provider<UserPreferences> userManagerRepositoryProvider;

    private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    /**
     * Arguments are stored as given without null checks, so a missing provider only shows up as a
     * NullPointerException when get() dereferences it.
     */
    public AuthenticationPresenterFactory2(AuthenticationModule module,
                                           Provider<ConfigurationRepository> configurationRepositoryProvider,
                                           Provider<AppNavigator> navigatorProvider,
                                           Provider<GuestUserMigrationInteractor> guestUserMigrationInteractorProvider,
                                           Provider<UserPreferences> userManagerRepositoryProvider,
                                           Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
        this.module = module;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.guestUserMigrationInteractorProvider = guestUserMigrationInteractorProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    }

    public static AuthenticationPresenterFactory2 create(AuthenticationModule module,
                                                         Provider<ConfigurationRepository> configurationRepositoryProvider,
                                                         Provider<AppNavigator> navigatorProvider,
                                                         Provider<GuestUserMigrationInteractor> guestUserMigrationInteractorProvider,
                                                         Provider<UserPreferences> userManagerRepositoryProvider,
                                                         Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
        return new AuthenticationPresenterFactory2(module, configurationRepositoryProvider, navigatorProvider, guestUserMigrationInteractorProvider, userManagerRepositoryProvider, coroutineDispatchersProvider);
    }

    /**
     * The declared return type is GuestUserView although the method and module method are named
     * for an authentication presenter. Callers receive whatever object the module returns under
     * that type.
     */
    public static GuestUserView provideAuthenticationPresenter(AuthenticationModule instance,
                                                               ConfigurationRepository configurationRepository,
                                                               AppNavigator navigator,
                                                               GuestUserMigrationInteractor guestUserMigrationInteractor,
                                                               UserPreferences userManagerRepository,
                                                               CoroutineDispatchers coroutineDispatchers) {
        GuestUserView presenter = instance.provideAuthenticationPresenter(configurationRepository, navigator, guestUserMigrationInteractor, userManagerRepository, coroutineDispatchers);
        // A null from the module is turned into a NullPointerException here, before any caller
        // sees it.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public GuestUserView get() {
        // The five values are fetched in the declared order. If any Provider's get() throws, the
        // call stops before the module is reached and nothing is built.
        return provideAuthenticationPresenter(module, configurationRepositoryProvider.get(), navigatorProvider.get(), guestUserMigrationInteractorProvider.get(), userManagerRepositoryProvider.get(), coroutineDispatchersProvider.get());
    }
}
