/*
 * Wraps the storefront list row binding so its views are reachable from the holder.
 */
package com.calnovo.baseapplication.storefront.presentation.view.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.binding.StorefrontListViewHolderBinding

class ItemViewHolder(val binding: StorefrontListViewHolderBinding) : RecyclerView.ViewHolder(binding.root)
