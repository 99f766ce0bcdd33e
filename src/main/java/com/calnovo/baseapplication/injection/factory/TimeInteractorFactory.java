/*
 * Supplies an ExpirationDateProvider by resolving a TimeRepository and passing it to
 * PaymentModule.provideTimeInteractor$app_release. The repository is fetched only inside get. The
 * static provide method throws a NullPointerException if the module returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.domain2.ExpirationDateProvider;
import com.calnovo.baseapplication.domain2.TimeRepository;

import javax.inject.Provider;

public final class TimeInteractorFactory implements Provider<ExpirationDateProvider> {
    private final PaymentModule module;
    /**
     * Queried once per get call, so the module may receive a different TimeRepository each time if
     * this provider does not share instances.
     */
    private final Provider<TimeRepository> timeRepositoryProvider;

    public TimeInteractorFactory(PaymentModule module, Provider<TimeRepository> timeRepositoryProvider) {
        this.module = module;
        this.timeRepositoryProvider = timeRepositoryProvider;
    }

    /**
     * Same as the constructor, with no argument checks.
     */
    public static TimeInteractorFactory create(PaymentModule module, Provider<TimeRepository> timeRepositoryProvider) {
        return new TimeInteractorFactory(module, timeRepositoryProvider);
    }

    /**
     * checkNotNull rejects a null from the module, reporting the quoted message.
     */
    public static ExpirationDateProvider provideTimeInteractor$app_release(PaymentModule module,
                                                                           TimeRepository timeRepository) {
        return Preconditions.checkNotNull(module.provideTimeInteractor$app_release(timeRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ExpirationDateProvider get() {
        return provideTimeInteractor$app_release(module, timeRepositoryProvider.get());
    }
}
