/*
 * Wraps an item view for a RecyclerView list, adding no behaviour.
 */
package com.calnovo.baseapplication.issuelist.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
