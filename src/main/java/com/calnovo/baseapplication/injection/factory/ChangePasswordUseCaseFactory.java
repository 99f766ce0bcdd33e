/*
 * Supplies a ChangePasswordInteractor on demand by resolving an AccountApi, a UserStore and an
 * EventTracker and passing them to ChangePasswordModule. The constructor and create only store the
 * module and the three providers, and nothing is resolved at that point. Each get call pulls one
 * value from every provider and routes them through the static provide method. That method uses
 * Dagger's Preconditions.checkNotNull to turn a null result from the module into an immediate
 * failure, so callers never receive null.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.library.store.UserStore;
import app.network.api.AccountApi;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.password.ChangePasswordInteractor;

import javax.inject.Provider;

public final class ChangePasswordUseCaseFactory implements Provider<ChangePasswordInteractor> {
    /**
     * Holds the module whose provideChangePasswordUseCase$app_release builds the interactor; every
     * get call delegates to this same module instance.
     */
    private final ChangePasswordModule module;
    /**
     * The providers are kept unresolved and queried again on each get call, so these providers
     * decide whether the interactor receives shared or new dependency instances.
     */
    private final Provider<AccountApi> authenticationServiceProvider;
    private final Provider<UserStore> authenticationDatabaseRepositoryProvider;
    private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

    public ChangePasswordUseCaseFactory(ChangePasswordModule module,
                                        Provider<AccountApi> authenticationServiceProvider,
                                        Provider<UserStore> authenticationDatabaseRepositoryProvider,
                                        Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
        this.module = module;
        this.authenticationServiceProvider = authenticationServiceProvider;
        this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
        this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    }

    /**
     * Static equivalent of the constructor. It performs no null checks, so a null provider only
     * shows up as a NullPointerException once get calls it.
     */
    public static ChangePasswordUseCaseFactory create(ChangePasswordModule module,
                                                      Provider<AccountApi> authenticationServiceProvider,
                                                      Provider<UserStore> authenticationDatabaseRepositoryProvider,
                                                      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
        return new ChangePasswordUseCaseFactory(module, authenticationServiceProvider,
                authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider);
    }

    /**
     * Callable without a factory instance when the dependencies are already resolved. If the
     * module returns null, checkNotNull throws a NullPointerException carrying the quoted message.
     */
    public static ChangePasswordInteractor provideChangePasswordUseCase$app_release(ChangePasswordModule module,
                                                                                    AccountApi authenticationService,
                                                                                    UserStore authenticationDatabaseRepository,
                                                                                    EventTracker calnovoAnalyticsRepository) {
        return Preconditions.checkNotNull(module.provideChangePasswordUseCase$app_release(authenticationService,
                authenticationDatabaseRepository, calnovoAnalyticsRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChangePasswordInteractor get() {
        // Java evaluates arguments left to right, so AccountApi, UserStore and EventTracker are
        // requested in that order before the module runs.
        return provideChangePasswordUseCase$app_release(module, authenticationServiceProvider.get(),
                authenticationDatabaseRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get());
    }
}
