/*
 * Loads third-party license data for a screen. getThirdPartyLibrariesLicense starts a task that
 * asks the interactor for the licences on the given dispatchers. The result goes to the view from
 * the success callback; no failure callback is passed.
 */
package com.calnovo.baseapplication.settings.presentation.about

import com.calnovo.baseapplication.autodelete.ThirdPartyLicenseInteractor
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesPresenter
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesView
import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager

class ThirdPartyLicensePresenter(
        private val view: ThirdPartyLibrariesView,
        private val thirdPartyLicenseInteractor: ThirdPartyLicenseInteractor,
        private val coroutineDispatchers: CoroutineDispatchers
) : TaskManager(), ThirdPartyLibrariesPresenter {

    /**
     * Each call starts a new task, so repeated calls fetch the licences again.
     */
    override fun getThirdPartyLibrariesLicense() {
        runTask(
                block = { thirdPartyLicenseInteractor.getThirdPartyLicences() },
                onSuccess = {
                    view.showThirdPartyLicense(it)
                },
                dispatchers = coroutineDispatchers
        )
    }

}
