/*
 * Extends ScreenNavigator with two navigation calls whose settings arrive as Int resource ids
 * alongside a DeviceMetadataView, leaving implementers to resolve those ids themselves.
 */
package com.calnovo.baseapplication.strings

import f.k.d.c.metadata.DeviceMetadataView
import f.k.d.c.navigation.ScreenNavigator

interface SupportNavigator : ScreenNavigator {
    fun navigateToHelp(
        labelRes: Int,
        urlRes: Int,
        titleRes: Int,
        appIdRes: Int,
        oauthClientIdRes: Int,
        categoryIdsRes: Int,
        contactUsVisibleRes: Int,
        deviceMetadataView: DeviceMetadataView
    )
    fun navigateToContactUs(
        urlRes: Int,
        titleRes: Int,
        appIdRes: Int,
        oauthClientIdRes: Int,
        deviceMetadataView: DeviceMetadataView
    )
}
