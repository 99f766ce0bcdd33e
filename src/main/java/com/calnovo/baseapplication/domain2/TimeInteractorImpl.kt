/*
 * Turns repository time data into card expiry choices: twenty year strings starting at the current
 * year, and month names with the months already past removed.
 */
package com.calnovo.baseapplication.domain2

import java.util.Arrays
import java.util.Calendar

class TimeInteractorImpl(private val timeRepository: TimeRepository) : ExpirationDateProvider {

    override suspend fun getExpirationCreditCardYears(): Array<String> =
        mapExpirationCreditCardYearsToString(timeRepository.getYearsArrayFromNowTo(EXPIRATION_DATE_FUTURE_YEARS))

    override suspend fun getExpirationCreditCardMonths(year: Int): Array<String> =
        removePastMonths(timeRepository.getMonthsArray(), year)

    private fun mapExpirationCreditCardYearsToString(integers: Array<Int>) =
        Array(integers.size) { index -> integers[index].toString() }

    // For the current year (or an earlier one) only the months from the current month on are kept.
    private fun removePastMonths(monthsArray: Array<String>, selectedYear: Int): Array<String> {
        val now = Calendar.getInstance()
        val thisMonth = now[Calendar.MONTH]
        val thisYear = now[Calendar.YEAR]
        return if (selectedYear <= thisYear) {
            // Calendar.MONTH is zero-based, so it serves directly as the start index; in April (3)
            // the result begins at the fourth name.
            Arrays.copyOfRange(monthsArray, thisMonth, monthsArray.size)
        } else {
            monthsArray
        }
    }

    companion object {
        /**
         * Number of years offered, current year included: Y through Y+19.
         */
        private const val EXPIRATION_DATE_FUTURE_YEARS = 20
    }
}
