/*
 * Shows the sign-out confirmation dialog and passes a confirmation to AccountPresenter.signOut.
 * The child fragment manager finds the dialog by a fixed tag, which lets the listener be attached
 * again to a dialog that was restored.
 */
package com.calnovo.baseapplication.account.view

import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.dialog.ConfirmationDialog
import com.calnovo.baseapplication.navigationlist.NavigationListFragment
import com.calnovo.baseapplication.account.presenter.AccountPresenter

class AccountFragment : NavigationListFragment() {

  private fun setSignOutDialogListeners(signOutDialog: ConfirmationDialog) {
    signOutDialog.onConfirmClicked = {
      (presenter as? AccountPresenter)?.signOut()
    }
  }

  override fun onResume() {
    super.onResume()
    // A dialog that the child fragment manager restores comes back without its onConfirmClicked
    // lambda, so it is looked up by tag and wired up again here.
    childFragmentManager.findFragmentByTag(SIGN_OUT_TAG)?.let {
      (it as? ConfirmationDialog)?.let(::setSignOutDialogListeners)
    }
  }

  fun showSignOutDialog() {
    // The tag used here must match the one onResume searches for, or a restored dialog would lose
    // its confirm action.
    val signOutDialog = ConfirmationDialog.newInstance(message = getString(R.string.confirm_logout))
    setSignOutDialogListeners(signOutDialog)

    signOutDialog.show(childFragmentManager, SIGN_OUT_TAG)
  }

  companion object {
    private const val SIGN_OUT_TAG = "SIGN_OUT_TAG"
  }
}
