/*
 * Declares a suspending call that returns third-party licenses as License items.
 */
package com.calnovo.baseapplication.autodelete

import com.calnovo.baseapplication.settings.presentation.support.License

interface ThirdPartyLicenseInteractor {
    suspend fun getThirdPartyLicences(): ArrayList<License>
}
