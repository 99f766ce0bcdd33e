/*
 * Maps an integer type code to a SettingsItem with a localized title from the given Resources and
 * a drawable resource id as its icon. Every call builds a new item and reads the string again. The
 * returned type echoes the requested code for each listed case, so callers can switch on
 * item.type.
 */
package com.calnovo.baseapplication.settings.presentation.support

import android.content.res.Resources
import com.sew.news.R

class SettingsItemFactory(val res: Resources) {
    fun getSettingsItem(type: Int): SettingsItem {
        return when (type) {
            // Codes 1, 5 and 10 carry 0 as their icon id, so no drawable is attached.
            1 -> {
                SettingsItem(
                    res.getString(R.string.support_title),
                    0,
                    1,
                )
            }
            2 -> {
                SettingsItem(
                    res.getString(R.string.faq_s_help_item),
                    R.drawable.help,
                    2,
                )
            }
            3 -> {
                SettingsItem(
                    res.getString(R.string.how_to_navigate_item),
                    R.drawable.navigate,
                    3,
                )
            }
            4 -> {
                SettingsItem(
                    res.getString(R.string.legal_information_item),
                    R.drawable.info,
                    4,
                )
            }
            5 -> {
                SettingsItem(
                    res.getString(R.string.settings_title),
                    0,
                    5,
                )
            }
            6 -> {
                SettingsItem(
                    res.getString(R.string.preferences_item),
                    R.drawable.ic_settings_black_24_px,
                    6,
                )
            }
            7 -> {
                SettingsItem(
                    res.getString(R.string.payment_information_item),
                    R.drawable.ic_payment_black_24_px,
                    7,
                )
            }
            9 -> {
                SettingsItem(
                    res.getString(R.string.international_stores_item),
                    R.drawable.ic_store_black_24_px,
                    9,
                )
            }
            // The title is built the same way as the about screen's version label: the powered-by
            // string followed by a fixed version suffix.
            10 -> {
                SettingsItem(
                    res.getString(R.string.powered_by_calnovo_pro) + " v1.50.4",
                    0,
                    10,
                )
            }
            // Codes 11 and 12 produce the same title and icon and differ only in the type they
            // carry.
            11 -> {
                SettingsItem(
                    res.getString(R.string.authentication_sign_in_tab),
                    R.drawable.ic_account_circle_black_24_px,
                    11,
                )
            }
            12 -> {
                SettingsItem(
                    res.getString(R.string.authentication_sign_in_tab),
                    R.drawable.ic_account_circle_black_24_px,
                    12,
                )
            }
            13 -> {
                SettingsItem(
                    res.getString(R.string.contact_us_item),
                    R.drawable.contact,
                    13,
                )
            }
            14 -> {
                SettingsItem(
                    res.getString(R.string.auth_restore_purchases_button),
                    R.drawable.ic_baseline_restore_24px,
                    14,
                )
            }
            15 -> {
                SettingsItem(
                    res.getString(R.string.external_url_title),
                    R.drawable.external_url,
                    15,
                )
            }
            else -> {
                // Code 8 and any other unlisted value land here and get a placeholder title and
                // type 99 instead of the requested code. A caller that matches on the returned
                // type will therefore not see the code it asked for.
                SettingsItem(
                    "Unknown SettingsItemFactory type",
                    0,
                    99,
                )
            }
        }
    }
}
