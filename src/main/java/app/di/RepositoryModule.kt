/*
 * Dagger module that builds the singleton configuration, string-resource and user-preference
 * bindings. provideUserPreferences takes the ConfigurationRepository made by
 * provideRemoteConfigRepository, so the whole component shares that one instance.
 */
package app.di

import android.content.ContentResolver
import android.content.SharedPreferences
import android.content.res.Resources
import app.config.resources.AppResourceConfig
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.res.ConfigResourceIds
import app.resources.ResourceStringProvider
import app.settings.SharedPrefsUserStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * REPOSITORY MODULE - Repositories and core services
 * 
 * CONTAINS:
 * - Configuration repositories
 * - User preferences
 * - Resource providers
 * 
 */
@Module
class RepositoryModule {

    @Provides
    @Singleton
    fun provideRemoteConfigRepository(
        resources: Resources,
        firebaseRemoteConfig: FirebaseRemoteConfig?,
    ): ConfigurationRepository {
        // Only when a FirebaseRemoteConfig is injected, the defaults in
        // ConfigResourceIds.remote_config_defaults are set, on FirebaseRemoteConfig.getInstance();
        // setDefaultsAsync is asynchronous and its result is not waited on here.
        firebaseRemoteConfig?.let {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(ConfigResourceIds.remote_config_defaults)
        }
        // AppResourceConfig gets the nullable instance as passed, so a null Firebase binding
        // reaches it unchanged.
        return AppResourceConfig(resources, firebaseRemoteConfig)
    }

    /**
     * Wraps the same injected Resources in ResourceStringProvider for string lookups.
     */
    @Provides
    @Singleton
    fun provideResourceRepository(resources: Resources): ResourceProvider =
        ResourceStringProvider(resources)

    /**
     * Reads the SharedPreferences bound under the name "calnovo_user_prefs"; a differently named
     * binding will not satisfy this.
     */
    @Provides
    @Singleton
    fun provideUserPreferences(
        @Named("calnovo_user_prefs") preferences: SharedPreferences,
        configurationRepository: ConfigurationRepository,
        contentResolver: ContentResolver
    ): UserPreferences = SharedPrefsUserStore(contentResolver, preferences, configurationRepository)
}
