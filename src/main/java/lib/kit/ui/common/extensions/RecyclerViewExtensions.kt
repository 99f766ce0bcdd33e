/*
 * Gives the list a new vertical LinearLayoutManager each time configure runs, replacing any
 * manager it had.
 */
package lib.kit.ui.common.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays out a list whose layout names no layout manager as one vertical column.
 */
fun RecyclerView.configure() {
    layoutManager = LinearLayoutManager(context)
}
