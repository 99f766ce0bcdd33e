/*
 * Contract exposing device country codes, a name-to-index lookup, and three lists of name/value
 * region pairs.
 */
package com.calnovo.baseapplication.domain2

import com.calnovo.baseapplication.payment.model.region.Region

interface RegionsProvider {
    fun getCountryCodesFromDevice(): Array<String>

    fun countriesAlphaThree(): Map<String, Int>

    fun canadaStates(): Array<Region>

    fun uSStates(): Array<Region>

    fun countries(): Array<Region>
}
