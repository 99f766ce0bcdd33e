package com.calnovo.baseapplication.user.presentation.view.activity

import f.k.d.c.tasks.Destroyable

interface ChangePasswordPresenter : Destroyable {

    /**
     * Called both for the cancel button and for taps on the surrounding container.
     */
    fun clickOnCancel()

    /**
     * Receives the raw field text; matching and format checks are left to the presenter.
     */
    fun changePasswordProcess(oldPassword: String, newPassword: String, confirmPassword: String)

}
