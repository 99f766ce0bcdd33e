/*
 * Serves third-party license texts and library names from two string-array resources, implementing
 * the domain interface imported as ThirdPartyLicensesRepository.
 */
package com.calnovo.baseapplication.appinfo

import android.content.res.Resources
import com.sew.news.R
import com.calnovo.baseapplication.domain2.ThirdPartyLicensesProvider as ThirdPartyLicensesRepository

class ThirdPartyLicensesProvider(
    private val resources: Resources
) : ThirdPartyLicensesRepository {
    /**
     * Reads the resource on each call, and nothing here switches threads.
     */
    override suspend fun getThirdPartyLicenses(): Array<String> =
        resources.getStringArray(R.array.third_party_license_licenses)

    override suspend fun getThirdPartyNames(): Array<String> =
        resources.getStringArray(R.array.third_party_license_names)
}
