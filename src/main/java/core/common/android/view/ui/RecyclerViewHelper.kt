/*
 * setUp only makes the list VISIBLE; it sets no adapter or layout manager, so callers still do
 * that themselves.
 */
package core.common.android.view.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Common list setup: a list that starts loading is shown, so its loading row can be seen even
 * after an empty or error state hid it.
 */
object RecyclerViewHelper {
    fun setUp(recyclerView: RecyclerView) {
        recyclerView.visibility = View.VISIBLE
    }
}
