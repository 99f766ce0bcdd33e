/*
 * Maps each time unit and count to its localized plural word, lowercased with the device's default
 * locale, for showing durations such as subscription lengths.
 */
package app.billing.duration

import android.content.res.Resources
import java.util.Locale
import payments.R

enum class DurationUnit {
    Year,
    Week,
    Month,
    Day;

    /**
     * The quantity picks the plural form by the locale's rules, so a count of 1 and a count of 3
     * can give different words.
     */
    fun formatDuration(resources: Resources, quantity: Int): String {
        return when (this) {
            Year -> resources.getQuantityString(R.plurals.years, quantity).lowercase(Locale.getDefault())
            Month -> resources.getQuantityString(R.plurals.months, quantity).lowercase(Locale.getDefault())
            Week -> resources.getQuantityString(R.plurals.weeks, quantity).lowercase(Locale.getDefault())
            Day -> resources.getQuantityString(R.plurals.days, quantity).lowercase(Locale.getDefault())
        }
    }
}
