/*
 * Picks and caches the SharingController the rest of the app uses. On the first read of
 * sharingRepository, it loads the Branch.io implementation by class name through ReflectionManager
 * when the configuration enables it, and otherwise uses BasicSharingRepositoryImpl. Later reads
 * return the cached instance. initialize triggers that selection, then initializes the chosen
 * controller.
 */
package com.calnovo.baseapplication.domain

import android.util.Log
import app.paywall.config.ConfigurationRepository
import app.sharing.origin.OriginRepository
import app.sharing.origin.SharingController
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.reflection.ReflectionManager
import com.calnovo.sharing.basic.repository.BasicSharingRepositoryImpl

class SharingInteractorImpl(
    private val reflectionManager: ReflectionManager,
    private val configurationRepository: ConfigurationRepository,
    private val sharingConfigurationRepository: OriginRepository,
    private val calnovoAnalyticsRepository: EventTracker,
    private val baseApplication: ComponentApplication
) : SharingInteractor {

    private var cachedSharingRepository: SharingController? = null

    override val sharingRepository: SharingController
        get() {
            // Both candidates are built before first() picks one, so the basic controller is
            // constructed and discarded even when Branch.io loads. first() cannot throw, because
            // the basic entry is never null.
            if (cachedSharingRepository == null) {
                // Prefer the Branch.io module when it is available, else fall back to the basic one
                cachedSharingRepository = listOfNotNull(
                    getBranchIoSharingRepository(),
                    getBasicSharingRepository()
                )
                    .first()
            }

            return cachedSharingRepository!!
        }

    private fun getBasicSharingRepository(): SharingController = BasicSharingRepositoryImpl(
        configurationRepository,
        sharingConfigurationRepository,
        calnovoAnalyticsRepository,
        baseApplication
    )

    private fun getBranchIoSharingRepository(): SharingController? {
        return if (configurationRepository.hasBranchIo()) {
            // Only ClassNotFoundException is caught here. Any other exception from the reflective
            // lookup or from the cast to SharingController reaches whoever read sharingRepository.
            try {
                (reflectionManager.getClass(
                    packageName = "com.calnovo.sharing.branchio.repository.BranchIoSharingRepositoryImpl",
                    configurationRepository,
                    sharingConfigurationRepository,
                    calnovoAnalyticsRepository,
                    baseApplication
                ) as SharingController).also {
                    Log.i(TAG, "BranchIO Sharing Module successfully loaded")
                }
            } catch (e: ClassNotFoundException) {
                Log.w(TAG, "BranchIO Sharing Module was not present")
                null
            }
        } else {
            null
        }
    }

    override fun initialize() {
        sharingRepository.initialize()
    }

    companion object {
        private const val TAG = "SharingRepository"
    }
}
