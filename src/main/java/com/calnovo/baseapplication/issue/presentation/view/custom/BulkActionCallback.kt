/*
 * Drives the contextual action mode for bulk editing: it inflates the bulk menu, shows and tints
 * the items for the configured actions, and passes delete clicks and mode teardown to a
 * BulkActionListener. Items stay disabled and greyed until toggleBulkActions(true) is called and
 * the mode is invalidated, which runs onPrepareActionMode again.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.sew.news.R
import com.calnovo.baseapplication.ui.util.tintIcon

class BulkActionCallback(
  private val context: Context?,
  private val actions: List<BulkAction>,
  private val listener: BulkActionListener
) : ActionMode.Callback {
  private var actionsEnabled = false

  override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
    return when (item?.itemId) {
      R.id.action_delete -> {
        listener.onDeleteActionClicked()
        true
      }
      else -> false
    }
  }

  override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
    // Returning true lets the action mode start.
    mode?.menuInflater?.inflate(R.menu.bulkable_menu, menu)
    return true
  }

  override fun onDestroyActionMode(mode: ActionMode?) {
    listener.onDestroyActionMode()
  }

  override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
    actions.forEach {
      when (it) {
        is BulkAction.DeleteAction -> {
          menu?.findItem(R.id.action_delete)?.apply {
            isVisible = true
            setupMenuItem(this, R.drawable.ic_action_delete)
          }
        }
      }
    }
    return false
  }

  fun toggleBulkActions(actionsEnabled: Boolean) {
    this.actionsEnabled = actionsEnabled
  }

  private fun setupMenuItem(item: MenuItem, iconIdRes: Int) {
    // Enabled items use the neutral color and disabled ones the tertiary label color, matching
    // isEnabled.
    val iconColorIdRes = if (actionsEnabled) {
      R.color.primary_neutral
    } else {
      R.color.tertiary_label
    }
    item.isEnabled = actionsEnabled
    // With no context the icon is left as inflated.
    val icon = if (context != null) context.tintIcon(iconIdRes, iconColorIdRes) else null
    if (icon != null) {
      item.icon = icon
    }
  }
}
