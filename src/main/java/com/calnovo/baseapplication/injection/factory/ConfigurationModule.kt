/*
 * Provides the authentication configuration and the settings item provider as singletons, both
 * built over ConfigurationRepository.
 */
package com.calnovo.baseapplication.injection.factory

import android.content.res.Resources
import com.calnovo.baseapplication.autodelete.SettingItemsProvider
import com.calnovo.baseapplication.autodelete.SettingItemsProviderImpl
import com.calnovo.baseapplication.settings.presentation.support.SettingsItemFactory
import com.calnovo.baseapplication.signin.AuthConfiguration
import com.calnovo.baseapplication.signin.AuthConfigurationImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider

@Module
class ConfigurationModule {
    @Singleton
    @Provides
    internal fun provideAuthenticationConfigurationInteractor(
        configurationRepository: ConfigurationRepository,
        resourcesRepository: ResourceProvider
    ): AuthConfiguration =
        AuthConfigurationImpl(configurationRepository, resourcesRepository)

    @Singleton
    @Provides
    internal fun provideSettingsConfigurationInteractor(
        resources: Resources,
        configurationRepository: ConfigurationRepository
    ): SettingItemsProvider {
        // The factory is created here instead of being injected, so it lives only inside this
        // singleton and is not shared with other bindings.
        val settingsItemFactory = SettingsItemFactory(resources)
        return SettingItemsProviderImpl(settingsItemFactory, configurationRepository)
    }

}
