/*
 * Closed set of ten singleton dialog states with no data of their own; because the class is
 * sealed, a `when` that covers all ten needs no else branch.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

sealed class DialogState {

    object Idle : DialogState()

    object Loading : DialogState()

    object Error : DialogState()

    object Success : DialogState()

    object Empty : DialogState()

    object Offline : DialogState()

    object Expired : DialogState()

    object Cancelled : DialogState()

    object Retrying : DialogState()

    object Paused : DialogState()
}
