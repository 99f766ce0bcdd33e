/*
 * Profile list screen that reloads its presenter after any activity result and enables its options
 * menu. It also records a profile-screen analytics event every time it resumes.
 */
package com.calnovo.baseapplication.account.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.baseapplication.navigationlist.NavigationListFragment
import com.calnovo.baseapplication.account.presenter.ProfilePresenter

class ProfileFragment : NavigationListFragment() {

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // The refresh runs for every result, whatever requestCode or resultCode it has.
    injectedPresenter.onRefresh()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Called before the view is built so that the fragment takes part in options-menu callbacks.
    setHasOptionsMenu(true)

    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onResume() {
    super.onResume()
    (presenter as? ProfilePresenter)?.trackProfileScreenEvent()
  }
}
