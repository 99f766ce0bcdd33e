/*
 * Assembles the settings list by asking the factory for items by numeric key in a fixed order.
 * Some items are included, left out or swapped according to configuration flags that are read on
 * every call.
 */
package com.calnovo.baseapplication.autodelete

import app.paywall.config.ConfigurationRepository
import com.calnovo.baseapplication.settings.presentation.support.SettingsItem
import com.calnovo.baseapplication.settings.presentation.support.SettingsItemFactory

class SettingItemsProviderImpl(
    private val factory: SettingsItemFactory,
    private val configurationRepository: ConfigurationRepository
) : SettingItemsProvider {

    /**
     * Recomputed on every read. It is true only when the store is on and both downloads and
     * notifications are off; for example, store on, download off and notifications off gives true.
     */
    private val isOnlyGoogleIapSupported: Boolean
        get() = configurationRepository.isStoreEnabled()
                && !configurationRepository.isDownloadEnabled()
                && !configurationRepository.isNotificationsEnabled()

    override fun getSettingItems(): List<SettingsItem> {
        val settingItems = mutableListOf<SettingsItem>()

        // Exactly one of keys 12 and 11 always leads the list: 12 when any of the three conditions
        // holds, otherwise 11.
        if (configurationRepository.hasAuth0() || isOnlyGoogleIapSupported
            || configurationRepository.hasGigya()
        ) {
            settingItems.add(factory.getSettingsItem(12))
        } else {
            settingItems.add(factory.getSettingsItem(11))
        }
        settingItems.add(factory.getSettingsItem(1))

        if (configurationRepository.hasExternalUrl()) {
            settingItems.add(factory.getSettingsItem(15))
        }
        if (configurationRepository.hasFaqs()) {
            settingItems.add(factory.getSettingsItem(2))
        }

        if (configurationRepository.hasContactUsUrl() || configurationRepository.hasContactUsEmail()) {
            settingItems.add(factory.getSettingsItem(13))
        }
        // Keys 3 to 6 are added unconditionally, in this order.
        settingItems.add(factory.getSettingsItem(3))
        settingItems.add(factory.getSettingsItem(4))
        settingItems.add(factory.getSettingsItem(5))
        settingItems.add(factory.getSettingsItem(6))
        // When isOnlyGoogleIapSupported is true, the list both starts with 12 and lacks 7. With
        // only Auth0 or Gigya set, it starts with 12 but keeps 7.
        if (!isOnlyGoogleIapSupported) {
            settingItems.add(factory.getSettingsItem(7))
        }
        if (configurationRepository.hasMultiNewsstand()) {
            settingItems.add(factory.getSettingsItem(9))
        }
        // Key 10 is always last. With every flag off, the list is 11, 1, 3, 4, 5, 6, 7, 10.
        settingItems.add(factory.getSettingsItem(10))
        return settingItems
    }
}
