/*
 * Puts the same gap on all four sides of every RecyclerView item. Adjacent items therefore end up
 * two gaps apart: with spacing 8 they are 16 pixels apart, and the outer edges get 8.
 */
package com.calnovo.core.presentation.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    /**
     * Turns a dimension resource into whole pixels, for example 8dp at density 2 gives 16.
     */
    constructor(context: Context, @DimenRes resId: Int) :
            this(context.resources.getDimensionPixelSize(resId))

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
