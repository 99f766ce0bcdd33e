/*
 * Pairs the provider's array of third-party names with its array of licenses by index and returns
 * them as License items.
 */
package com.calnovo.baseapplication.autodelete

import com.calnovo.baseapplication.domain2.ThirdPartyLicensesProvider
import com.calnovo.baseapplication.settings.presentation.support.License

class ThirdPartyLicenseInteractorImpl(private val thirdPartyLicenseRepository: ThirdPartyLicensesProvider) : ThirdPartyLicenseInteractor {

    private fun mapThirdPartyLicenseItems(thirdPartyNames: Array<String>, thirdPartyLicenses: Array<String>): ArrayList<License> {
        // When the lengths differ, the result is empty rather than partly paired; for example, 3
        // names and 2 licenses give no items.
        if (thirdPartyNames.size != thirdPartyLicenses.size) return ArrayList()
        val list: ArrayList<License> = ArrayList()
        for (i in thirdPartyNames.indices) {
            val thirdPartyLicenseItem = License(thirdPartyNames[i], thirdPartyLicenses[i])
            list.add(thirdPartyLicenseItem)
        }
        return list
    }

    /**
     * Fetches both arrays from the provider and joins them, so a name at index i always goes with
     * the license at index i.
     */
    override suspend fun getThirdPartyLicences(): ArrayList<License> {
        val thirdPartyNames = thirdPartyLicenseRepository.getThirdPartyNames()
        val thirdPartyLicenses = thirdPartyLicenseRepository.getThirdPartyLicenses()

        return mapThirdPartyLicenseItems(thirdPartyNames, thirdPartyLicenses)
    }
}
