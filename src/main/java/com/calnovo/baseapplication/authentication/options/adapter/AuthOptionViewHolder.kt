package com.calnovo.baseapplication.authentication.options.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder responsible for hosting auth0, facebook and gigya buttons.
 */
class AuthOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
