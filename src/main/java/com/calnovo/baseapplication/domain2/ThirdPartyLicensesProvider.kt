/*
 * Contract supplying third-party names and their license texts as separate arrays.
 */
package com.calnovo.baseapplication.domain2

interface ThirdPartyLicensesProvider {
    suspend fun getThirdPartyNames(): Array<String>

    suspend fun getThirdPartyLicenses(): Array<String>
}
