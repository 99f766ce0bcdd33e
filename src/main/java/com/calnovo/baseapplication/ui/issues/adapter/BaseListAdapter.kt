/*
 * Shared base for list adapters: it holds the context, the data and the click listener that
 * subclasses bind from, and sizes the list from dataSet.
 */
package com.calnovo.baseapplication.ui.issues.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.adapter.AnimationClearingAdapter

abstract class BaseListAdapter<T>(
    private val context: Context,
    protected var dataSet: List<T>,
    protected var onClickItemListener: OnItemClickListener<T>
) : AnimationClearingAdapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun getContext(): Context {
        return context
    }

    /**
     * Subclasses call this on a tap with the tapped view, the item and the position it was bound
     * at.
     */
    interface OnItemClickListener<T> {
        fun onClick(view: View, item: T, position: Int)
    }
}
