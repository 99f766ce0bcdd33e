/*
 * Builds the third-party license screen. ThirdPartyLicensesProvider is wrapped in
 * ThirdPartyLicenseInteractorImpl, which then goes with the dispatchers into
 * ThirdPartyLicensePresenter, exposed as ThirdPartyLibrariesPresenter. Neither provider is scoped,
 * so each injection builds new objects.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.baseapplication.domain2.ThirdPartyLicensesProvider
import com.calnovo.baseapplication.autodelete.ThirdPartyLicenseInteractor
import com.calnovo.baseapplication.autodelete.ThirdPartyLicenseInteractorImpl
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesPresenter
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesView
import com.calnovo.baseapplication.settings.presentation.about.ThirdPartyLicensePresenter
import dagger.Module
import dagger.Provides
import app.coroutine.CoroutineDispatchers

/**
 * Provides instances for ThirdPartyLicense related logic for the feature.
 */
@Module
class ThirdPartyLicenseModule(private val thirdPartyLicenseView: ThirdPartyLibrariesView) {

  /**
   * Dagger uses this method to satisfy the thirdPartyLicenseInteractor parameter of the presenter
   * provider below.
   */
  @Provides
  fun provideThirdPartyLicenseInteractor(
      thirdPartyLicenseRepository: ThirdPartyLicensesProvider
  ): ThirdPartyLicenseInteractor {
    return ThirdPartyLicenseInteractorImpl(thirdPartyLicenseRepository)
  }

  @Provides
  fun provideThirdPartyLicensePresenter(
      thirdPartyLicenseInteractor: ThirdPartyLicenseInteractor,
      coroutineDispatchers: CoroutineDispatchers
  ): ThirdPartyLibrariesPresenter {
    // The view is taken straight from the constructor property rather than injected, because no
    // provider here binds ThirdPartyLibrariesView.
    return ThirdPartyLicensePresenter(
        thirdPartyLicenseView,
        thirdPartyLicenseInteractor,
        coroutineDispatchers
    )
  }
}
