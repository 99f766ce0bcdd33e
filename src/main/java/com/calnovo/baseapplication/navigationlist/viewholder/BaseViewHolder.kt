/*
 * Open base holder that the dropdown, icon-text, settings-icon and title holders extend; it adds
 * nothing to RecyclerView.ViewHolder.
 */
package com.calnovo.baseapplication.navigationlist.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView)
