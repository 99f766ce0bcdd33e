/*
 * Shared RecyclerView.ViewHolder supertype for the library's row holders.
 */
package com.calnovo.baseapplication.library.presentation.view.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
