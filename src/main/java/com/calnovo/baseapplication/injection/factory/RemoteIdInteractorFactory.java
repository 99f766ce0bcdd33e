/*
 * Provides the remote id formatter that the splash module returns when given the configuration
 * repository and four formatters. The factory stores the module and five providers. On each get(),
 * all five providers are resolved in declaration order before the module is called, so every
 * formatter is obtained whether or not the module ends up using it. The static method forwards the
 * values unchanged and turns a null result into a NullPointerException with the fixed message.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.remoteid.format.Auth0RemoteIdFormatter;
import com.calnovo.baseapplication.remoteid.format.IdentityRemoteIdFormatter;
import com.calnovo.baseapplication.remoteid.format.PassthroughRemoteIdFormatter;
import com.calnovo.baseapplication.remoteid.format.DefaultRemoteIdFormatter;
import com.calnovo.baseapplication.domain3.RemoteIdFormatter;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.paywall.config.ConfigurationRepository;

/**
 * Use this factory to create the Remote Id Interactor.
 */
public final class RemoteIdInteractorFactory implements Provider {
    /**
     * Module whose provides method receives the configuration and all four formatters and decides
     * what to return.
     */
    private final SplashModule module;
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;
    /**
     * Each of the four formatter providers yields a distinct concrete formatter class. They are
     * passed to the module in field order, after the configuration repository.
     */
    private final Provider<Auth0RemoteIdFormatter> auth0RemoteIdFormatterProvider;
    private final Provider<IdentityRemoteIdFormatter> fhRemoteIdFormatterProvider;
    private final Provider<PassthroughRemoteIdFormatter> gigyaRemoteIdFormatterProvider;
    private final Provider<DefaultRemoteIdFormatter> unknownRemoteIdFormatterProvider;

    public RemoteIdInteractorFactory(SplashModule module,
                                     Provider<ConfigurationRepository> configurationRepositoryProvider,
                                     Provider<Auth0RemoteIdFormatter>
                                             auth0RemoteIdFormatterProvider,
                                     Provider<IdentityRemoteIdFormatter> fhRemoteIdFormatterProvider,
                                     Provider<PassthroughRemoteIdFormatter> gigyaRemoteIdFormatterProvider,
                                     Provider<DefaultRemoteIdFormatter> unknownRemoteIdFormatterProvider) {
        this.module = module;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.auth0RemoteIdFormatterProvider = auth0RemoteIdFormatterProvider;
        this.fhRemoteIdFormatterProvider = fhRemoteIdFormatterProvider;
        this.gigyaRemoteIdFormatterProvider = gigyaRemoteIdFormatterProvider;
        this.unknownRemoteIdFormatterProvider = unknownRemoteIdFormatterProvider;
    }

    public static RemoteIdInteractorFactory create(SplashModule module,
                                                   Provider<ConfigurationRepository>
                                                           configurationRepositoryProvider,
                                                   Provider<Auth0RemoteIdFormatter>
                                                           auth0RemoteIdFormatterProvider,
                                                   Provider<IdentityRemoteIdFormatter>
                                                           fhRemoteIdFormatterProvider,
                                                   Provider<PassthroughRemoteIdFormatter>
                                                           gigyaRemoteIdFormatterProvider,
                                                   Provider<DefaultRemoteIdFormatter>
                                                           unknownRemoteIdFormatterProvider) {
        return new RemoteIdInteractorFactory(module, configurationRepositoryProvider,
                auth0RemoteIdFormatterProvider, fhRemoteIdFormatterProvider,
                gigyaRemoteIdFormatterProvider, unknownRemoteIdFormatterProvider);
    }

    /**
     * The declared return type is the RemoteIdFormatter interface, so callers see only that
     * interface, whichever object the module returns.
     */
    public static RemoteIdFormatter provideRemoteIdInteractor$app_release(
            SplashModule instance, ConfigurationRepository configurationRepository,
            Auth0RemoteIdFormatter auth0RemoteIdFormatter,
            IdentityRemoteIdFormatter fhRemoteIdFormatter,
            PassthroughRemoteIdFormatter gigyaRemoteIdFormatter,
            DefaultRemoteIdFormatter unknownAuthSystemRemoteIdFormatter) {
        // A null from the module becomes a NullPointerException here, so get() either returns a
        // non-null formatter or throws.
        return Preconditions.checkNotNull(instance
                        .provideRemoteIdInteractor$app_release(configurationRepository,
                                auth0RemoteIdFormatter, fhRemoteIdFormatter,
                                gigyaRemoteIdFormatter, unknownAuthSystemRemoteIdFormatter),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RemoteIdFormatter get() {
        // All formatter providers are called even when the module needs only some of them, so a
        // provider that fails or is costly affects every get() call. If the configuration lookup
        // throws, none of the formatter providers is called.
        return provideRemoteIdInteractor$app_release(module,
                configurationRepositoryProvider.get(),
                auth0RemoteIdFormatterProvider.get(), fhRemoteIdFormatterProvider.get(),
                gigyaRemoteIdFormatterProvider.get(),
                unknownRemoteIdFormatterProvider.get());
    }
}
