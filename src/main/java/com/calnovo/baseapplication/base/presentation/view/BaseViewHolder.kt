/*
 * A plain RecyclerView view holder that only wraps the given item view.
 */
package com.calnovo.baseapplication.base.presentation.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
