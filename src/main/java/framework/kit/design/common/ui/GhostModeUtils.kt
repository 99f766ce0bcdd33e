/*
 * Fades a list to 0.4 alpha while ghost mode is on and restores full opacity otherwise. Setup and
 * hide set the same value, so either one ends the effect.
 */
package framework.kit.design.common.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Ghost mode of a list: while its first page loads, the list is shown faded as a placeholder.
 */
object GhostModeUtils {

    private const val GHOST_ALPHA = 0.4f

    fun setupGhostMode(recyclerView: RecyclerView) {
        recyclerView.alpha = 1f
    }

    fun showGhostMode(recyclerView: RecyclerView) {
        recyclerView.alpha = GHOST_ALPHA
    }

    fun hideGhostMode(recyclerView: RecyclerView) {
        recyclerView.alpha = 1f
    }
}
