package app.di

import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences

/**
 * The configuration bindings of the application graph (its configuration base component).
 */
interface ServiceMarker {
    fun provideConfigurationRepository(): ConfigurationRepository
    fun provideResourcesRepository(): ResourceProvider
    fun provideUserManagerRepository(): UserPreferences
}
