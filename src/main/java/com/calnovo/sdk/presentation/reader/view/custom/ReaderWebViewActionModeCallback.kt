/*
 * Supplies the text-selection menu for ReaderWebView. Each call to invoke builds a new callback,
 * and the callback type depends on the API level. Both callbacks inflate the same selection menu
 * and send item clicks to ReaderWebView.onTextMenuActionClicked. They show the translate item only
 * when the presenter allows it, and clear the view's actionMode when the menu closes. The API 23+
 * variant also places the floating toolbar next to the view's current selection rectangle.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.graphics.Rect
import android.os.Build
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.util.dipToPixelsInt
import com.calnovo.sdk.R

class ReaderWebViewActionModeCallback(private val readerWebView: ReaderWebView) : () -> ActionMode.Callback {

    /**
     * Builds a fresh callback on every call rather than caching one, so a new anonymous object
     * backs each action mode that is started.
     */
    override fun invoke(): ActionMode.Callback {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            @Suppress("NewApi")
            object : ActionMode.Callback2() {
                override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                    return readerWebView.onTextMenuActionClicked(item.itemId, mode)
                }

                /**
                 * Returning true lets the action mode start with the inflated menu items.
                 */
                override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
                    mode.menuInflater.inflate(R.menu.zsdk_reader_selected_text, menu)
                    return true
                }

                /**
                 * Clearing actionMode here is how ReaderWebView learns that no selection menu is
                 * active any more.
                 */
                override fun onDestroyActionMode(mode: ActionMode?) {
                    readerWebView.actionMode = null
                }

                /**
                 * Runs each time the mode is prepared or invalidated, so translate visibility
                 * follows the presenter's current answer rather than the one at creation.
                 */
                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    menu?.findItem(R.id.item_translate)?.isVisible = readerWebView.presenter.isTranslateAvailable()
                    return true
                }

                /**
                 * Copies currentSelectionRect into previousSelectionRect before using it. When
                 * there is no current selection, outRect is left unchanged. Only left and top are
                 * converted from dip to pixels, and right and bottom are set to 0, so the toolbar
                 * is anchored at a single point. Example: with top = 30 and bottom = 60, top is
                 * under 50, so the anchor's y is dipToPixelsInt(60).
                 */
                override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
                    with(readerWebView) {
                        previousSelectionRect = currentSelectionRect
                        previousSelectionRect?.run {
                            // Near the top edge there is no room above the selection, so anchor below it
                            val actionBarPosition = if (top < 50) bottom else top
                            outRect?.set(
                                dipToPixelsInt(left, context),
                                dipToPixelsInt(actionBarPosition, context),
                                0,
                                0
                            )
                        }
                    }
                }
            }
        } else {
            // Below API 23 there is no Callback2, so the system places the menu itself and no
            // content rect is supplied.
            object : ActionMode.Callback {
                override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                    return readerWebView.onTextMenuActionClicked(item.itemId, mode)
                }

                override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
                    mode.menuInflater.inflate(R.menu.zsdk_reader_selected_text, menu)
                    return true
                }

                override fun onDestroyActionMode(mode: ActionMode?) {
                    readerWebView.actionMode = null
                }

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    menu?.findItem(R.id.item_translate)?.isVisible = readerWebView.presenter.isTranslateAvailable()
                    return true
                }
            }
        }
    }
}
