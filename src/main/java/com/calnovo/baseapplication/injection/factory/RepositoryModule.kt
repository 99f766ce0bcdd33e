/*
 * Builds three resource-backed repositories, each from the Android Resources binding. Each is
 * marked @Singleton, so the component creates it once and reuses it for all later injections.
 */
package com.calnovo.baseapplication.injection.factory

import android.content.res.Resources
import com.calnovo.baseapplication.calendar.ResourceTimeRepository
import com.calnovo.baseapplication.domain2.ThirdPartyLicensesProvider
import com.calnovo.baseapplication.domain2.TimeRepository
import com.calnovo.baseapplication.appinfo.ThirdPartyLicensesProvider as ThirdPartyLicensesProviderImpl
import app.config.resources.ResourceCountryProvider
import app.paywall.config.DeviceLocaleProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RepositoryModule {

    @Singleton
    @Provides
    internal fun providesCountriesRepository(
        resources: Resources
    ): DeviceLocaleProvider =
        ResourceCountryProvider(resources)

    /**
     * ThirdPartyLicensesProviderImpl is an import alias for the concrete appinfo class, which
     * shares its simple name with the domain2 interface returned here.
     */
    @Singleton
    @Provides
    internal fun providesThirdPartyLicenseRepository(
        resources: Resources
    ): ThirdPartyLicensesProvider =
        ThirdPartyLicensesProviderImpl(resources)

    @Singleton
    @Provides
    internal fun providesTimesRepository(resources: Resources): TimeRepository =
        ResourceTimeRepository(resources)
}
