package com.calnovo.baseapplication.settings.presentation

import com.calnovo.baseapplication.settings.presentation.support.License

/**
 * Contract the presenter calls to hand over licenses for display.
 */
interface ThirdPartyLibrariesView {

    /**
     * Prints third party libraries license details.
     */
    fun showThirdPartyLicense(thirdPartyLicenseItems: ArrayList<License>)
}
