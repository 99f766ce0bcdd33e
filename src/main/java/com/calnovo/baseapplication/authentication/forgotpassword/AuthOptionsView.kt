/*
 * Callbacks for an authentication options screen: showing and hiding loading, adding or hiding
 * extra option codes, reporting errors, and moving to sign-in or to sign-up with a prefilled
 * account ID, email or both.
 */
package com.calnovo.baseapplication.authentication.forgotpassword

import com.calnovo.baseapplication.base.presentation.view.BaseView

interface AuthOptionsView : BaseView {
    val sourceScreen: String
    fun showLoading()
    fun showUnregisteredInfoMessage()
    fun addExtraAuthOptions(authOptions: List<Int>)
    fun hideExtraAuthOptions()
    fun goToSignIn(email: String)
    fun onUnexpectedError()
    fun onNetworkError()
    fun hideLoading()
    fun goToSignUpWithPrefilledAccountId(accountId: String)
    fun goToSignUpWithPrefilledEmail(email: String)
    fun goToSignUpWithPrefilledAccountIdAndEmail(accountId: String, email: String)
}
