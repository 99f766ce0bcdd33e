/*
 * Supplies month names from a string-array resource and consecutive years starting at the current
 * one.
 */
package com.calnovo.baseapplication.calendar

import android.content.res.Resources
import com.sew.news.R
import com.calnovo.baseapplication.domain2.TimeRepository
import java.util.Calendar

class ResourceTimeRepository(private val resources: Resources) : TimeRepository {

    override suspend fun getMonthsArray(): Array<String> = resources.getStringArray(R.array.months)

    override suspend fun getYearsArrayFromNowTo(count: Int): Array<Int> {
        var nextYear = Calendar.getInstance().get(Calendar.YEAR)
        return Array(count) {
            // Returns the value before incrementing: count 3 gives Y, Y+1, Y+2.
            nextYear.also { nextYear++ }
        }
    }

}
