/*
 * Refresh listener that does nothing, for a SwipeRefreshLayout that needs a listener but has no
 * refresh action.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal object NoOpRefreshListener : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // Intentionally blank, nothing to do
    }
}
