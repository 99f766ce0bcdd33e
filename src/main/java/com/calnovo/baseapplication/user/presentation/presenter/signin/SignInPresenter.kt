/*
 * Turns the configured authentication options into integer view types, and starts the guest-user
 * entitlement merge as a background task. Both reach their results through the configuration and
 * migration interactors, using TaskManager's runTask for the merge.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signin

import app.coroutine.CoroutineDispatchers
import com.calnovo.baseapplication.authentication.forgotpassword.AuthenticationFragmentListener
import com.calnovo.baseapplication.authentication.options.mapper.toAuthViewType
import com.calnovo.baseapplication.signin.AuthConfiguration
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor
import f.k.d.c.tasks.TaskManager

class SignInPresenter constructor(
    private val authenticationConfigurationInteractor: AuthConfiguration,
    private val guestUserMigrationInteractor: GuestUserMigrationInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskManager(), AuthenticationFragmentListener {

    private fun getAuthOptions(): List<String> {
        return authenticationConfigurationInteractor.authenticationAvailableOptions
    }

    override fun toViewType(authOption: String): Int {
        return authOption.toAuthViewType()
    }

    override fun getAuthViewTypeOptions(): List<Int> {
        // Maps each configured option string to its view type with toAuthViewType, keeping the
        // configured order; an empty configuration gives an empty list.
        return getAuthOptions().map { toViewType(it) }
    }

    override fun mergeGuestUser(sourceScreen: String) {
        // Only the block and dispatchers are passed, so no success or error callback is wired
        // here.
        runTask(
            block = { guestUserMigrationInteractor.shouldMergeGuestUserEntitlements(sourceScreen) },
            dispatchers = coroutineDispatchers
        )
    }

}
