/*
 * Presenter contract for screen tracking, partial email and account ID validation, and fetching
 * extra auth options, destroyable through Destroyable.
 */
package com.calnovo.baseapplication.authentication.forgotpassword

import f.k.d.c.tasks.Destroyable

interface AuthPresenter : Destroyable {
    fun trackScreen()
    fun validatePartialEmail(email: String)
    fun validatePartialAccountId(accountId: String)
    fun getAuthExtraOptions()
}
