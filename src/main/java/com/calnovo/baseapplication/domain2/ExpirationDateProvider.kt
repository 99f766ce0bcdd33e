/*
 * Lists card expiry years and the selectable months for a given year.
 */
package com.calnovo.baseapplication.domain2

interface ExpirationDateProvider {
    suspend fun getExpirationCreditCardYears(): Array<String>

    suspend fun getExpirationCreditCardMonths(year: Int): Array<String>
}
