/*
 * Source of month names and a given count of consecutive years from now.
 */
package com.calnovo.baseapplication.domain2

interface TimeRepository {
    suspend fun getYearsArrayFromNowTo(count: Int): Array<Int>
    suspend fun getMonthsArray(): Array<String>
}
