package com.calnovo.baseapplication.settings.presentation

import f.k.d.c.tasks.Destroyable

/**
 * Presenter contract for [ThirdPartyLibrariesView]
 */
interface ThirdPartyLibrariesPresenter : Destroyable {
    /**
     * this function sets a list of items to be presented by recyclerview
     */
    fun getThirdPartyLibrariesLicense()
}
