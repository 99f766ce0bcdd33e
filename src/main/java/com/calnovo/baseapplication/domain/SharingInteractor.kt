/*
 * Exposes a sharing controller and a call that initializes it.
 */
package com.calnovo.baseapplication.domain

import app.sharing.origin.SharingController

interface SharingInteractor {
    fun initialize()
    val sharingRepository: SharingController
}
