/*
 * Maps a country code and a language code to a flag drawable id. It tries a drawable named
 * country_language, then one named after the country alone, and falls back to DrawableIds.ic_world
 * when neither exists or the country code is empty or "unknown".
 */
@file:JvmName("FlagResources")

package app.resources

import android.content.res.Resources
import app.res.AppResourceIds
import app.res.DrawableIds
import f.k.d.c.ui.TextUtils
import java.util.Locale

fun Resources.getFlagImageResource(
    countryCode: String,
    languageCode: String
): Int {
    val resource = if (isValidCountryCode(countryCode)) {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so names such as a
        // Turkish-locale "I" still match drawable names.
        val lcCountryCode = countryCode.lowercase(Locale.ROOT)
        val lcLanguageCode = languageCode.lowercase(Locale.ROOT)
        var res = getIdentifier(
            "${lcCountryCode}_${lcLanguageCode}",
            "drawable",
            getResourcePackageName(AppResourceIds.title_activity_home))

        // getIdentifier returns 0 when no resource has that name; "US" with "en" tries us_en first
        // and then us.
        if (res == 0) {
            res = getIdentifier(
                lcCountryCode,
                "drawable",
                getResourcePackageName(AppResourceIds.title_activity_home))
        }
        res
    } else {
        0
    }

    return if (resource == 0)
        DrawableIds.ic_world
    else
        resource
}

private fun isValidCountryCode(countryCode: String): Boolean = !TextUtils.isEmpty(countryCode)
        && !countryCode.equals("unknown", ignoreCase = true)
