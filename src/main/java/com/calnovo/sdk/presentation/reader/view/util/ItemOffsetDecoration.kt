/*
 * Pads every item on all four sides by one pixel size, read once when the decoration is built.
 */
package com.calnovo.sdk.presentation.reader.view.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the same margin, a dimension resource, around every item of a list.
 */
class ItemOffsetDecoration(context: Context, @DimenRes itemOffsetId: Int) : RecyclerView.ItemDecoration() {

    private val itemOffset = context.resources.getDimensionPixelSize(itemOffsetId)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbouring items both pad, so with 8dp at density 2 items sit 32px apart but only 16px
        // from the list edge.
        outRect.set(itemOffset, itemOffset, itemOffset, itemOffset)
    }
}
