/*
 * Wraps the storefront category row binding and exposes its nested RecyclerView through a getter
 * that reads the binding on each access.
 */
package com.calnovo.baseapplication.storefront.presentation.view.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.binding.StorefrontCategoryViewHolderBinding

class RecyclerViewHolder(val binding: StorefrontCategoryViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val recyclerView: RecyclerView
        get() = binding.recyclerView
}
