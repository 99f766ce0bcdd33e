/*
 * Supplies the ordered list of items for the settings screen.
 */
package com.calnovo.baseapplication.autodelete

import com.calnovo.baseapplication.settings.presentation.support.SettingsItem

interface SettingItemsProvider {

    fun getSettingItems(): List<SettingsItem>
}
