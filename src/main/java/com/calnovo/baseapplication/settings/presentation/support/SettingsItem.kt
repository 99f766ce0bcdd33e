/*
 * Holds a settings row's title, drawable resource id and integer type code.
 */
package com.calnovo.baseapplication.settings.presentation.support

class SettingsItem(val title: String, val iconRes: Int, val type: Int)
