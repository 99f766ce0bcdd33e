/*
 * Coordinates bulk edit mode for an activity screen. The toolbar edit icon starts a contextual
 * action mode, select-all changes and the delete action go to the BulkablePresenter, and finishing
 * the mode restores the screen. The view and toolbar are held weakly, so each call does nothing
 * once they are gone; the view must be an Activity, since it is cast to one. While editActionMode
 * is non-null, the select-all view is shown and swipe-to-refresh is off. State survives recreation
 * through three bundle flags.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.app.Activity
import android.os.Bundle
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.view.SelectAllView
import com.calnovo.core.presentation.view.CalnovoToolbar
import java.lang.ref.WeakReference

class BulkEditController<T>(
  private val view: WeakReference<BulkableView>,
  private val presenter: BulkablePresenter<T>,
  private val toolbar: WeakReference<CalnovoToolbar>,
  private val actions: List<BulkAction>
) : BulkActionListener, SelectAllView.OnSelectAllListener, CalnovoToolbar.EditIconListener {
  private var callbackListener: BulkActionCallback? = null
  var editActionMode: ActionMode? = null

  init {
    initializeBulkable()
  }

  override fun onDeleteActionClicked() {
    presenter.deleteSelectedFollowed()
    // Finishing the mode leads to onDestroyActionMode through the callback, which resets the
    // screen.
    disableBulkMode()
  }

  override fun onDestroyActionMode() {
    view.get()?.let {
      val activity = it as Activity
      activity.findViewById<SelectAllView>(R.id.select_all_view)?.hide()
      activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isEnabled = true
      // Clearing this marks bulk mode as off for onSaveInstanceState and turns toggleBulkActions
      // and refreshBulkModeTitle into no-ops.
      editActionMode = null
      presenter.toggleSelectAll(false)
    }
  }

  override fun onEditClicked() {
    enableBulkMode()
  }

  fun editActionVisibility(visible: Boolean) {
    toolbar.get()?.setEditVisible(visible)
  }

  fun enableBulkMode() {
    view.get()?.let {
      it.apply {
        val activity = this as Activity
        callbackListener = BulkActionCallback(this as Activity, actions, this@BulkEditController)
        // The action mode is started on the first child of the activity's content view
        editActionMode =
          (activity.findViewById<View>(android.R.id.content) as ViewGroup)
            .getChildAt(0)
            .let { child -> child as ViewGroup? }
            ?.startActionMode(callbackListener)
        // If the content view has no child, editActionMode stays null, so this title refresh and
        // later toggles do nothing.
        refreshBulkModeTitle()
        activity.findViewById<SelectAllView>(R.id.select_all_view)?.setOnSelectAllListener(this@BulkEditController)
        activity.findViewById<SelectAllView>(R.id.select_all_view)?.show()
        // Pull-to-refresh stays off while in bulk mode; onDestroyActionMode turns it back on.
        activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isEnabled = false
        activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
      }
    }
  }

  fun onRestoreSavedState(savedInstanceState: Bundle?) {
    if (savedInstanceState?.getBoolean("EXTRA_ACTION_MODE_ENABLED") == true) {
      // enableBulkMode must run first, because toggleBulkActions only acts when editActionMode is
      // set.
      enableBulkMode()
      toggleBulkActions(savedInstanceState.getBoolean("EXTRA_HAS_ITEM_SELECTED"))
    }
    // A null bundle reads as false, which leaves the edit icon disabled.
    updateEditMode(savedInstanceState?.getBoolean("EXTRA_EDIT_MODE_ENABLED") == true)
  }

  fun onSaveInstanceState(outState: Bundle) {
    outState.putBoolean("EXTRA_ACTION_MODE_ENABLED", editActionMode != null)
    outState.putBoolean("EXTRA_HAS_ITEM_SELECTED", presenter.hasItemsSelected)
    outState.putBoolean("EXTRA_EDIT_MODE_ENABLED", toolbar.get()?.isEditEnabled() == true)
  }

  override fun onSelectAllChanged(selected: Boolean) {
    presenter.toggleSelectAll(selected)
    refreshBulkModeTitle()
  }

  fun refreshBulkModeTitle() {
    editActionMode?.apply {
      // invalidate runs the callback's onPrepareActionMode again, so item enabling and tint follow
      // the latest toggle.
      title = presenter.bulkableTitle
      invalidate()
    }
  }

  fun toggleBulkActions(enabled: Boolean) {
    editActionMode?.apply {
      callbackListener?.toggleBulkActions(enabled)
      invalidate()
    }
  }

  fun toggleSelectAll(selected: Boolean) {
    view.get()?.let {
      (it as Activity).findViewById<SelectAllView>(R.id.select_all_view)?.toggleSelectAll(selected)
    }
  }

  fun updateEditMode(enabled: Boolean) {
    toolbar.get()?.setEditEnabled(enabled)
  }

  private fun disableBulkMode() {
    editActionMode?.finish()
  }

  private fun initializeBulkable() {
    toolbar.get()?.apply {
      setOnEditIconListener(this@BulkEditController)
      // The edit icon starts visible but disabled until updateEditMode(true) is called.
      setEditVisible(true)
      setEditEnabled(false)
    }
  }
}
